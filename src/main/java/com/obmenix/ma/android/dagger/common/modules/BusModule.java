package com.obmenix.ma.android.dagger.common.modules;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The one event bus of the application; fragments and activities post and subscribe on it.
 */
@Module
public class BusModule {

    @Provides
    @Singleton
    public Bus provideEventBus() {
        return new Bus();
    }
}
