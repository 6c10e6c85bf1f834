/*
 * Dagger module that builds one StatusMap and one StatusColor per fragment scope, both from the
 * Application.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.objects.StatusColor;

import dagger.Module;
import dagger.Provides;

/**
 * Issue status names and colours for fragments that list issues.
 */
@Module
public class FragmentModule {

    @PerFragment
    @Provides
    public StatusMap provideStatusMap(Application application) {
        return new StatusMap(application);
    }

    /**
     * Takes its StatusMap from the method above, so within one fragment scope the colour lookup
     * and the name lookup share a single map.
     */
    @PerFragment
    @Provides
    public StatusColor providesStatusColor(Application application, StatusMap statusMap) {
        return new StatusColor(application, statusMap);
    }
}
