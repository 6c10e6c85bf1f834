/*
 * Converts a fetched issue into a refresh of the detail screen, or the fetch's error message into
 * an ErrorDetails action. The issueAction extension applies it to repository Singles.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.functions.Function

object IssueResultMapper : Function<Either<Message, Issue>, PresenterAction>
{
  /**
   * The when covers both Either branches: Value carries the Issue and Error the Message, and each
   * is passed straight into its action.
   */
  override fun apply(result: Either<Message, Issue>) :PresenterAction =
      when(result){
        is Either.Value -> RefreshIssueDetail(result.value)
        is Either.Error -> ErrorDetails(result.error)
      }
}
