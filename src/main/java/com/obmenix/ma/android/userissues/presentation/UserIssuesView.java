package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.base.objects.Issue;

import java.util.List;

/**
 * What the "my reports" presenter asks of its screen.
 */
public interface UserIssuesView {

    void showIssues(List<Issue> issues);

    void showMoreIssues(List<Issue> issues);

    void showProgress();

    void hideProgress();

    void showError(String message);
}
