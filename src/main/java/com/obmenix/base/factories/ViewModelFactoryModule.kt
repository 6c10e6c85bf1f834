package com.obmenix.base.factories

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

/**
 * Binds DaggerViewModelFactory as the ViewModelProvider.Factory that screens get injected; it
 * builds view models from the class-keyed map of their providers.
 */
@Module
abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory
}
