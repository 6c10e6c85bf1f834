/*
 * Holds the duplicate-issue step's found issues, a URL and the step state, with empty defaults.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.objects.Issue

data class DuplicateIssueState(val duplicateIssueList : List<Issue> = emptyList(),
                               val url                : String      = "",
                               val stepState          : StepState   = StepState())
