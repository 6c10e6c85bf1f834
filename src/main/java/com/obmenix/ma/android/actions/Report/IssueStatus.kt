/*
 * Five outcome values, used as the status field of the report result and finish actions.
 */
package com.obmenix.ma.android.actions.Report

enum class IssueStatus {
    MODERATED,
    CREATED,
    UNAUTHORIZED,
    UNPROCESSABLE,
    ERROR,
}
