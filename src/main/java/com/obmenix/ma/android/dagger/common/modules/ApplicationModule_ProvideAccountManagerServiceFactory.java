/*
 * Factory that yields an AccountManager by calling ApplicationModule.provideAccountManagerService.
 * get delegates to provideInstance, which delegates to the proxy method. The proxy throws a
 * NullPointerException with the given message if the module returns null. No caching happens here,
 * so each get repeats the module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAccountManagerServiceFactory
        implements Factory<AccountManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAccountManagerServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    /**
     * Scoping is not applied in this class. Any single-instance behaviour has to come from
     * whatever wraps this factory.
     */
    @Override
    public AccountManager get() {
        return provideInstance(module);
    }

    public static AccountManager provideInstance(ApplicationModule module) {
        return proxyProvideAccountManagerService(module);
    }

    public static ApplicationModule_ProvideAccountManagerServiceFactory create(
            ApplicationModule module) {
        return new ApplicationModule_ProvideAccountManagerServiceFactory(module);
    }

    /**
     * Preconditions.checkNotNull returns its argument unchanged when it is non-null and throws
     * otherwise.
     */
    public static AccountManager proxyProvideAccountManagerService(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideAccountManagerService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
