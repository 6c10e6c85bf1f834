/*
 * Maps a repository result for the share flow to a presenter action through the machine's
 * foldResponse. ShareSheetMapper builds the share-sheet action from a loaded issue, in the same
 * way as the flag flow.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.functions.Function

class ShareSheetResponseMapper(val owner: ShowShareSheetHandler) : Function<Either<Message, Issue>, PresenterAction> {
  override fun apply(it: Either<Message, Issue>): PresenterAction {
    return owner.machine.foldResponse(it, ShareSheetMapper)
  }

}
