/*
 * Creates an AttachmentRepository for the dependency graph by delegating to RepositoriesModule
 * with four collaborators: a ScopedStorageProvider, an SCFServiceV2, a FileService and a
 * GeocoderRepository. The factory only stores the module and the four providers. Every get()
 * resolves the providers left to right, passes the resulting objects to
 * provideAttachmentRepository and checks that the returned repository is non-null. The static
 * provideInstance and proxyProvideAttachmentRepository run the same construction without a factory
 * object, or with values that are already resolved.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideAttachmentRepositoryFactory implements Factory<AttachmentRepository> {
    /**
     * Needed because provideAttachmentRepository is called on an instance. The constructor does
     * not check it, so a null module only fails inside get().
     */
    private final RepositoriesModule module;

    /**
     * Despite its name, this field holds a Provider of ScopedStorageProvider. Calling get() on it
     * yields the storage object passed as the module's first argument.
     */
    private final Provider<ScopedStorageProvider> storageProvider;

    private final Provider<SCFServiceV2> scfProvider;

    private final Provider<FileService> fileServiceProvider;

    private final Provider<GeocoderRepository> geocoderProvider;

    public RepositoriesModule_ProvideAttachmentRepositoryFactory(RepositoriesModule module,
                                                                 Provider<ScopedStorageProvider> storageProvider,
                                                                 Provider<SCFServiceV2> scfProvider,
                                                                 Provider<FileService> fileServiceProvider,
                                                                 Provider<GeocoderRepository> geocoderProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.scfProvider = scfProvider;
        this.fileServiceProvider = fileServiceProvider;
        this.geocoderProvider = geocoderProvider;
    }

    /**
     * Each call builds again through the module; this class memoizes nothing.
     */
    @Override
    public AttachmentRepository get() {
        return provideInstance(module, storageProvider, scfProvider, fileServiceProvider, geocoderProvider);
    }

    public static AttachmentRepository provideInstance(RepositoriesModule module,
                                                       Provider<ScopedStorageProvider> storageProvider,
                                                       Provider<SCFServiceV2> scfProvider,
                                                       Provider<FileService> fileServiceProvider,
                                                       Provider<GeocoderRepository> geocoderProvider) {
        // Java evaluates these arguments left to right, so storage is resolved before the SCF
        // service, the file service and the geocoder. If any provider throws, the later ones are
        // not asked and the module is never called.
        return proxyProvideAttachmentRepository(module, storageProvider.get(), scfProvider.get(), fileServiceProvider.get(), geocoderProvider.get());
    }

    /**
     * Static constructor wrapper. It calls no provider, so creating the factory has no effect on
     * the dependencies.
     */
    public static RepositoriesModule_ProvideAttachmentRepositoryFactory create(RepositoriesModule module,
                                                                               Provider<ScopedStorageProvider> storageProvider,
                                                                               Provider<SCFServiceV2> scfProvider,
                                                                               Provider<FileService> fileServiceProvider,
                                                                               Provider<GeocoderRepository> geocoderProvider) {
        return new RepositoriesModule_ProvideAttachmentRepositoryFactory(module, storageProvider, scfProvider, fileServiceProvider, geocoderProvider);
    }

    public static AttachmentRepository proxyProvideAttachmentRepository(RepositoriesModule instance,
                                                                        ScopedStorageProvider storageProvider,
                                                                        SCFServiceV2 scfServiceV2,
                                                                        FileService fileService,
                                                                        GeocoderRepository geocoderRepository) {
        // The null check turns a null from the module into an immediate NullPointerException
        // carrying this message. An AttachmentRepository returned here is therefore never null.
        return Preconditions.checkNotNull(instance.provideAttachmentRepository(storageProvider, scfServiceV2, fileService, geocoderRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
