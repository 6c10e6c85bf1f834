package com.obmenix.ma.android.dagger.common.modules;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Timing of the start screen and the scheduler for background computation.
 */
@Module
public class SchedulerModule {

    /**
     * How long the splash screen shows at least, in milliseconds.
     */
    private static final long SPLASH_DELAY_MILLIS = 1500L;

    /**
     * Bound as a bare long with no qualifier, so any unqualified injected long receives this
     * value.
     */
    @Provides
    public long provideSplashDelay() {
        return SPLASH_DELAY_MILLIS;
    }

    @Provides
    public Scheduler provideComputationScheduler() {
        // For CPU-bound work only; blocking I/O on it would hold up its threads.
        return Schedulers.computation();
    }
}
