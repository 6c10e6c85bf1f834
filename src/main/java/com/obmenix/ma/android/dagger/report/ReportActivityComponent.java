package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.report.ReportActivity;

import dagger.Subcomponent;

/**
 * One per report activity; the stepper's fragments get their component from it, so they share its
 * store and view model factory.
 */
@PerActivity
@Subcomponent(modules = ReportActivityModule.class)
public interface ReportActivityComponent {

    void inject(final ReportActivity reportActivity);

    /**
     * Each call builds a new stepper component; steps share per-fragment instances only within the
     * same one.
     */
    ReportStepperComponent reportStepperComponent();

}
