/*
 * Supplies the singleton "baseUrl" string, taken from UrlConfig for the given AppBuild, that both
 * Retrofit and the OAuth state service receive.
 */
package com.obmenix.base.dagger.common.modules

import com.obmenix.base.config.UrlConfig
import com.obmenix.base.service.AppBuild

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class BaseUrlModule {

    @Provides
    @Named("baseUrl")
    @Singleton
    fun providesBaseUrl(appBuild: AppBuild) : String {
        return UrlConfig.getRetrofitEndpoint(appBuild)
    }
}
