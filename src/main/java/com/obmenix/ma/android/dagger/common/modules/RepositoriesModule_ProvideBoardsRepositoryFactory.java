/*
 * Supplies a BoardsRepository that RepositoriesModule builds from a single SCFServiceV3
 * dependency; the service is resolved from its provider on every get(), and a null result is
 * rejected.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideBoardsRepositoryFactory implements Factory<BoardsRepository> {
    /**
     * Receiver of provideBoardsRepository, stored without a null check.
     */
    private final RepositoriesModule module;

    private final Provider<SCFServiceV3> scfServiceV3Provider;

    public RepositoriesModule_ProvideBoardsRepositoryFactory(RepositoriesModule module,
            Provider<SCFServiceV3> scfServiceV3Provider) {
        this.module = module;
        this.scfServiceV3Provider = scfServiceV3Provider;
    }

    @Override
    public BoardsRepository get() {
        return provideInstance(module, this.scfServiceV3Provider);
    }

    /**
     * Lets a caller build the repository from a module and provider without creating a factory.
     */
    public static BoardsRepository provideInstance(RepositoriesModule module,
            Provider<SCFServiceV3> scfServiceV3Provider) {
        // The SCFServiceV3 provider is resolved here, once per call, immediately before the module
        // method runs.
        return proxyProvideBoardsRepository(module, scfServiceV3Provider.get());
    }

    public static RepositoriesModule_ProvideBoardsRepositoryFactory create(RepositoriesModule module,
            Provider<SCFServiceV3> scfServiceV3Provider) {
        return new RepositoriesModule_ProvideBoardsRepositoryFactory(module, scfServiceV3Provider);
    }

    public static BoardsRepository proxyProvideBoardsRepository(RepositoriesModule instance,
            SCFServiceV3 scfServiceV3) {
        // A null from provideBoardsRepository throws NullPointerException here instead of reaching
        // the caller.
        return Preconditions.checkNotNull(instance.provideBoardsRepository(scfServiceV3), "Cannot return null from a non-@Nullable @Provides method");
    }
}
