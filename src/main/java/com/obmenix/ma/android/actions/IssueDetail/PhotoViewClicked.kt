/*
 * Interactor action pairing an index and a CommentV2; built without arguments, they are -1 and a
 * new CommentV2().
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.CommentV2
import com.obmenix.ma.android.actions.InteractorAction

data class PhotoViewClicked(
    val index: Int = -1,
    val comment: CommentV2 = CommentV2()
) : InteractorAction()
