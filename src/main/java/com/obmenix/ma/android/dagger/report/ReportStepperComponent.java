/*
 * Subcomponent made by ReportActivityComponent and shared by the report stepper's step fragments;
 * it adds no module, so each step gets its bindings only from the activity graph and above.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.report.DetailsStep;
import com.obmenix.ma.android.report.DuplicateIssueStep;
import com.obmenix.ma.android.report.ImageStep;
import com.obmenix.ma.android.report.LocationStep;
import com.obmenix.ma.android.report.PersonalInformationStep;
import com.obmenix.ma.android.report.RequestCategoryStep;

import dagger.Subcomponent;

/**
 * The six step fragments of the report stepper.
 */
@PerFragment
@Subcomponent
public interface ReportStepperComponent {

    /**
     * Overloads resolve on the argument's static type, so each step must pass itself typed as its
     * own class.
     */
    void inject(final LocationStep locationStep);

    void inject(final RequestCategoryStep requestCategoryStep);

    void inject(final ImageStep imageStep);

    void inject(final DuplicateIssueStep duplicateIssueStep);

    void inject(final DetailsStep detailsStep);

    void inject(final PersonalInformationStep personalInformationStep);

}
