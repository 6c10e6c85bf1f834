/*
 * Supplies a UserCommentsRepository built by RepositoriesModule from an Android Context, an
 * SCFServiceV2 and a Retrofit instance. The factory saves the module and three providers. Each
 * get() resolves the providers in that order, calls providesUserCommentsRepository and returns the
 * result only if it is non-null. Context is the first argument here, whereas the application
 * config factory takes it last.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.ma.android.data.UserCommentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvidesUserCommentsRepositoryFactory implements Factory<UserCommentsRepository> {
    /**
     * Receiver of providesUserCommentsRepository, stored without a check.
     */
    private final RepositoriesModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SCFServiceV2> scfServiceV2Provider;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoriesModule_ProvidesUserCommentsRepositoryFactory(RepositoriesModule module,
            Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.scfServiceV2Provider = scfServiceV2Provider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Builds a fresh repository through provideInstance on each call.
     */
    @Override
    public UserCommentsRepository get() {
        return provideInstance(this.module, this.contextProvider, this.scfServiceV2Provider, this.retrofitProvider);
    }

    public static UserCommentsRepository provideInstance(RepositoriesModule module,
            Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider,
            Provider<Retrofit> retrofitProvider) {
        // Context, the SCF service and Retrofit are fetched in this order each time; nothing is
        // remembered between calls.
        return proxyProvidesUserCommentsRepository(module, contextProvider.get(), scfServiceV2Provider.get(), retrofitProvider.get());
    }

    /**
     * Wraps the arguments in a new factory without resolving any provider.
     */
    public static RepositoriesModule_ProvidesUserCommentsRepositoryFactory create(RepositoriesModule module, Provider<Context> contextProvider, Provider<SCFServiceV2> scfServiceV2Provider, Provider<Retrofit> retrofitProvider) {
        return new RepositoriesModule_ProvidesUserCommentsRepositoryFactory(module, contextProvider, scfServiceV2Provider, retrofitProvider);
    }

    public static UserCommentsRepository proxyProvidesUserCommentsRepository(RepositoriesModule instance, Context context, SCFServiceV2 scfServiceV2, Retrofit retrofit) {
        // A null from the module throws NullPointerException here, so the returned repository is
        // always non-null.
        return Preconditions.checkNotNull(instance.providesUserCommentsRepository(context, scfServiceV2, retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
