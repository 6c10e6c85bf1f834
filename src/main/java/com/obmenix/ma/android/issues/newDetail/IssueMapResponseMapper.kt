/*
 * Maps an issue fetch to the action that opens the loaded issue on a map. A failed fetch becomes a
 * Nop action instead, so every result still yields exactly one action.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.IssueDetail.LaunchIssueMap
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.functions.Function

object IssueMapResponseMapper : Function<Either<Message, Issue>, PresenterAction>
{
  override fun apply(result: Either<Message, Issue>): PresenterAction  {
    return when(result){
      is Either.Value ->LaunchIssueMap(result.value)
      is Either.Error ->Nop()
    }
  }
}
