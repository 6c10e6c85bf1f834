/*
 * Presenter action carrying an Issue.CommentType, which is PUBLIC when built without arguments;
 * data-class equality compares only that field.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.PresenterAction

data class CommentTypeSelected(val commentType: Issue.CommentType = Issue.CommentType.PUBLIC) : PresenterAction()
