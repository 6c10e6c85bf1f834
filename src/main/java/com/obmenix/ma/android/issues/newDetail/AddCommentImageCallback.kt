/*
 * Picasso callback for a comment image: a failed load hides the image and shows the error text,
 * while a successful load hides the error text.
 */
package com.obmenix.ma.android.issues.newDetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Callback

class AddCommentImageCallback(
    private val commentImageView: ImageView,
    private val commentImageError: TextView
) : Callback {
    override fun onError() {
        commentImageView.visibility = View.GONE
        commentImageError.visibility = View.VISIBLE
    }

    override fun onSuccess() {
        // The image view's visibility is left as it is, so a view hidden by an earlier failure
        // stays hidden.
        commentImageError.visibility = View.GONE
    }
}
