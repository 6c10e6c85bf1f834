/*
 * Opens the full-size image viewer for a tapped photo and closes the comment form. A comment photo
 * is shown with the comment's text; an issue photo is looked up by index and shown with the issue
 * summary and description.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.ShowImageFrag
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import io.reactivex.Observable

object PhotoViewClickedHandler : (PhotoViewClicked, () -> IssueInformationState) -> Observable<PresenterAction> {
  override fun invoke(action: PhotoViewClicked, stateProvider: () -> IssueInformationState): Observable<PresenterAction> {
    // index -1 marks a photo attached to a comment rather than to the issue
    val imageFrag = if (action.index == -1) {
      // Uses the comment body, and falls back to the comment field when body is null.
      val text = action.comment.body ?: action.comment.comment
      ShowImageFrag(action.comment.imageFullUrl, "", text)
    } else {
      // The index must lie within fullImageList or the lookup throws IndexOutOfBoundsException;
      // for example, index 2 picks the third image.
      val path = stateProvider().fullImageList()[action.index]
      ShowImageFrag(path, stateProvider().summary, stateProvider().description)
    }
    // Emits the viewer action first, then ChangeCommentFormState(false), and then completes.
    return Observable.just(imageFrag, ChangeCommentFormState(false))
  }

}
