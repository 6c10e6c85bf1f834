/*
 * Supplies a UserIssuesRepository through RepositoriesModule.providesUserIssuesRepository, taking
 * the same three inputs as the comments factory: Context, SCFServiceV2 and Retrofit. Construction
 * only records the module and providers. Each get() resolves the three providers in order, calls
 * the module and throws if it returns null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.ma.android.data.UserIssuesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvidesUserIssuesRepositoryFactory implements Factory<UserIssuesRepository> {
    /**
     * Module instance used as the call target; a null here fails only when a repository is
     * requested.
     */
    private final RepositoriesModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SCFServiceV2> scfServiceV2Provider;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoriesModule_ProvidesUserIssuesRepositoryFactory(RepositoriesModule module,
            Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.scfServiceV2Provider = scfServiceV2Provider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Holds no state beyond the constructor arguments, so every call constructs again.
     */
    @Override
    public UserIssuesRepository get() {
        return provideInstance(this.module, this.contextProvider, this.scfServiceV2Provider, this.retrofitProvider);
    }

    public static UserIssuesRepository provideInstance(RepositoriesModule module,
            Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
            Provider<Retrofit> retrofitProvider) {
        // Arguments are evaluated left to right: Context first, then the SCF service, then
        // Retrofit. A provider that throws leaves the rest unresolved.
        return proxyProvidesUserIssuesRepository(module, contextProvider.get(), scfServiceV2Provider.get(), retrofitProvider.get());
    }

    /**
     * Static constructor wrapper; no dependency is touched until get().
     */
    public static RepositoriesModule_ProvidesUserIssuesRepositoryFactory create(RepositoriesModule module, Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider, Provider<Retrofit> retrofitProvider) {
        return new RepositoriesModule_ProvidesUserIssuesRepositoryFactory(module, contextProvider, scfServiceV2Provider, retrofitProvider);
    }

    public static UserIssuesRepository proxyProvidesUserIssuesRepository(RepositoriesModule instance, Context context, SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        // Rejects a null from providesUserIssuesRepository with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(instance.providesUserIssuesRepository(context, scfServiceV2, retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
