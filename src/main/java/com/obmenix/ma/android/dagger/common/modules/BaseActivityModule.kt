/*
 * Dagger module that builds activity-scoped helpers around the Activity passed to its constructor:
 * a DisplayService and a SnackbarUtil.
 */
package com.obmenix.ma.android.dagger.common.modules

import android.app.Activity

import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.memphis311.app.R

import dagger.Module
import dagger.Provides

@Module
class BaseActivityModule(private val activity: Activity) {

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(this.activity)
    }

    @PerActivity
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {
        // The snackbar is tied to R.id.snackbarlocation, with android.R.id.content (the activity's
        // root content view) as its second view id.
        return SnackbarUtil(this.activity, R.id.snackbarlocation, android.R.id.content)
    }

}
