/*
 * Reduces the outcome of a flag request to a success or failure presenter action. Only the Either
 * branch that arrived decides which one is produced.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.functions.Function

object IssueFlagResponseMapper : Function<Either<Message, Issue>, PresenterAction>
{
  override fun apply(response: Either<Message, Issue>): PresenterAction {
    // A Value holding any issue yields ShowFlagSuccess and any Error yields ShowFlagFailure, and
    // the payloads inside the Either are not read.
    return  (when(response){
      is Either.Value ->ShowFlagSuccess
      is Either.Error ->ShowFlagFailure
    }) as PresenterAction
  }
}
