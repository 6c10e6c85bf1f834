/*
 * Builds an ApplicationConfigRepository for the dependency graph by asking RepositoriesModule to
 * construct it from an SCFService, a Retrofit instance and an Android Context. The constructor
 * only stores the module and the three providers. Each get() pulls a value from every provider, in
 * the order SCFService, Retrofit, Context, and hands them to the module method. A null result from
 * that method is rejected with a NullPointerException.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.api.SCFService;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoriesModule_ProvideApplicationConfigRepositoryFactory implements Factory<ApplicationConfigRepository> {
    /**
     * Target of the instance method provideApplicationConfigRepository. The constructor stores it
     * without a check, so a null module only fails once get() runs.
     */
    private final RepositoriesModule module;

    private final Provider<SCFService> scfServiceProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Context> contextProvider;

    public RepositoriesModule_ProvideApplicationConfigRepositoryFactory(RepositoriesModule module,
                                                                        Provider<SCFService> scfServiceProvider,
                                                                        Provider<Retrofit> retrofitProvider,
                                                                        Provider<Context> contextProvider) {
        this.module = module;
        this.scfServiceProvider = scfServiceProvider;
        this.retrofitProvider = retrofitProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Caches nothing: every call resolves all three providers again and calls the module again.
     * Any reuse of the repository therefore depends on what those providers and the module return.
     */
    @Override
    public ApplicationConfigRepository get() {
        return provideInstance(module, scfServiceProvider, retrofitProvider, contextProvider);
    }

    /**
     * Static form of get() that lets a caller supply the module and providers directly, without
     * building a factory object.
     */
    public static ApplicationConfigRepository provideInstance(RepositoriesModule module,
                                                             Provider<SCFService> scfServiceProvider,
                                                             Provider<Retrofit> retrofitProvider,
                                                             Provider<Context> contextProvider) {
        return proxyProvideApplicationConfigRepository(module, scfServiceProvider.get(), retrofitProvider.get(), contextProvider.get());
    }

    /**
     * Only wraps the arguments in a new factory. No provider is called here, so dependencies are
     * resolved lazily on the first get().
     */
    public static RepositoriesModule_ProvideApplicationConfigRepositoryFactory create(RepositoriesModule module,
                                                                                     Provider<SCFService> scfServiceProvider,
                                                                                     Provider<Retrofit> retrofitProvider,
                                                                                     Provider<Context> contextProvider) {
        return new RepositoriesModule_ProvideApplicationConfigRepositoryFactory(module, scfServiceProvider, retrofitProvider, contextProvider);
    }

    public static ApplicationConfigRepository proxyProvideApplicationConfigRepository(RepositoriesModule instance,
                                                                                     SCFService scfService,
                                                                                     Retrofit retrofit,
                                                                                     Context context) {
        // Preconditions.checkNotNull passes a non-null repository straight through and otherwise
        // throws NullPointerException with this message. A module that returns null therefore
        // fails at the injection point rather than later.
        return Preconditions.checkNotNull(instance.provideApplicationConfigRepository(scfService, retrofit, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
