/*
 * Result holder that extends no action type: a required status, an optional issue and error, and
 * validation errors defaulting to a new ValidationErrors.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.ErrorDetails

data class IssueCreationResponse constructor(val status: IssueStatus, val issue : Issue?=null, val validationErrors : ValidationErrors = ValidationErrors(), val error : ErrorDetails? = null)
