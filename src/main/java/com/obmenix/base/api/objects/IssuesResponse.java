/*
 * Holds one page of issues; the issue list starts empty, and setIssues replaces the whole list
 * rather than adding to it.
 */
package com.obmenix.base.api.objects;

import com.obmenix.base.objects.Issue;
import com.obmenix.base.objects.Pagination;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of issues with its paging block.
 */
public class IssuesResponse {
    private List<Issue> issues = new ArrayList<>();
    /**
     * Has no initializer, so it stays null unless filled in; callers of getPagination must allow
     * for null.
     */
    private Pagination pagination;

    public List<Issue> getIssues() {
        return issues;
    }

    public void setIssues(List<Issue> issues) {
        this.issues = issues;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
