/*
 * Factory that yields BuildInfo from ApplicationModule.provideBuildInfo. get delegates through
 * provideInstance to the proxy method, which rejects null with a NullPointerException. Without
 * caching here, each get builds a new BuildInfo from the module's fixed values.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideBuildInfoFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public BuildInfo get() {
        return provideInstance(module);
    }

    public static BuildInfo provideInstance(ApplicationModule module) {
        return proxyProvideBuildInfo(module);
    }

    public static ApplicationModule_ProvideBuildInfoFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideBuildInfoFactory(module);
    }

    /**
     * The module method takes no arguments, so no providers are involved.
     */
    public static BuildInfo proxyProvideBuildInfo(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBuildInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
