/*
 * Lists the filter kinds: three date fields, status, category, assignee and geography.
 */
package com.obmenix.base.issues.filter

enum class FilterType {
    DueAt,
    CreatedAt,
    ClosedAt,
    Status,
    Category,
    Assignee,
    Geography
}
