package com.obmenix.ma.android.util

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.obmenix.ma.android.R
import com.obmenix.ma.android.activities.WebviewActivity

import java.util.concurrent.atomic.AtomicInteger

object VU {

    fun inflater(vg: ViewGroup): LayoutInflater {
        return vg.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
    fun inflate(parent: ViewGroup, resourceID: Int): View {
        return inflater(parent).inflate(resourceID, parent, false)
    }

    fun text(view: View, resourceID: Int): TextView {
        return view.findViewById(resourceID) as TextView
    }

    fun setText(view: View, resourceID: Int, text: String): TextView {
        val tv = text(view, resourceID)
        tv.text = text
        return tv
    }

    fun setText(view: View, resourceID: Int, textId: Int): TextView {
        val tv = text(view, resourceID)
        tv.setText(textId)
        return tv
    }
    /**
     * Generates a value suitable for use in setId.
     */
    fun generateViewId(): Int {
        // Retries until compareAndSet wins, so concurrent callers never receive the same id.
        while (true) {
            val result = sNextGeneratedId.get()
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            var newValue = result + 1
            // Ids stay in 1..0x00FFFFFF; after 0x00FFFFFF is handed out the next is 1, so 0, which
            // setId treats as no id, is never returned.
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result
            }
        }
    }

    /**
     * Next id handed out by generateViewId.
     **/
    private val sNextGeneratedId = AtomicInteger(1)

    /**
     * Launch the webview activity from this activity
     * @param title The WebView's title
     * @param uriString The URI of the resource to open
     */
    fun FragmentActivity.openWebView(title: String, uriString: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("webview_title", title)
            intent.putExtra("webview_uri", uriString)
            intent.setClass(this, WebviewActivity::class.java)
            // NEW_TASK is set even though the caller is an activity, so the web view starts in a
            // new task where one is needed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (ae: ActivityNotFoundException) {
            val builder = AlertDialog.Builder(this)
                    .setMessage(R.string.dlg_noactivity_msg).setTitle(R.string.dlg_noactivity_title)
                    .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
            builder.create().show()
        }

    }
}
