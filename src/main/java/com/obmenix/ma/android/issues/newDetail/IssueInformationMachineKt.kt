/*
 * Adds an extension that turns a single issue fetch into a stream of one presenter action via
 * IssueResultMapper: a refresh on success, an error action on failure.
 */
@file:JvmName("IssueInformationMachineKt")

package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single

fun Single<Either<Message, Issue>>.issueAction(): Observable<PresenterAction> = map(IssueResultMapper).toObservable()
