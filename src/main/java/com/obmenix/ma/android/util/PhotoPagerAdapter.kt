/*
 * Pages image attachments in a ViewPager, loading each page through Picasso from its local file
 * when one is named, otherwise from its URL. Each page's root layout is tagged with that path or
 * URL, and getItemPosition matches the tag against attachment filenames after replaceAll. Pages
 * for local files put their progress bar and text into the shared bars map under the file path.
 * Page selections and clicks go to the supplied callbacks.
 */
package com.obmenix.ma.android.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obmenix.base.config.Defaults
import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.R
import com.squareup.picasso.Picasso

import java.io.File

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class PhotoPagerAdapter(
        private val context: Context,
        initialList: List<Attachment>,
        private val bars: MutableMap<String, Pair<MaterialProgressBar, TextView>>? = null,
        private val pageSelected: (page: Int) -> Unit = {},
        private val onClicked: (page: Int) -> Unit = {}
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    var attachments: MutableList<Attachment> = initialList.toMutableList()

    override fun onPageSelected(page: Int) {
        pageSelected.invoke(page)
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
    }

    override fun onPageScrollStateChanged(i: Int) {
    }


    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.report_stepper_image_layout, collection, false) as ViewGroup
        val view = layout.findViewById<View>(com.facebook.R.id.image) as ImageView
        val determinate = layout.findViewById<View>(R.id.determinateBar) as MaterialProgressBar
        val progressText = layout.findViewById<View>(R.id.progressText) as TextView
        layout.setOnClickListener {
            onClicked.invoke(position)
        }
        // An empty tag keeps the String cast in getItemPosition working for pages with neither a
        // filename nor a URL.
        layout.tag = ""

        if (!attachments.isEmpty()) {

            val filename = attachments[position].filename
            val downloadedURL = attachments[position].url

            view.scaleType = ImageView.ScaleType.CENTER_INSIDE

            if (filename != null) {
                val fn = filename
                Picasso.with(context).load(File(fn)).placeholder(Defaults.NO_IMAGE_RES_ID)
                        .error(Defaults.NO_IMAGE_RES_ID).fit().centerCrop().into(view)
                layout.tag = fn

                // Only local files get an entry, keyed the same way as the tag; a later page with
                // the same path replaces the earlier entry.
                bars?.put(fn, Pair(determinate, progressText))

            } else if (downloadedURL != null) {
                val url = downloadedURL
                Picasso.with(context).load(url).placeholder(Defaults.NO_IMAGE_RES_ID)
                        .error(Defaults.NO_IMAGE_RES_ID).fit().centerCrop().into(view)
                layout.tag = url
            }
        }
        collection.addView(layout)
        return layout
    }

    override fun getItemPosition(view: Any): Int {
        val indexOfPosition = attachments.indexOfFirst { existingAttachment ->
            (view as View).tag as String == existingAttachment.filename
        }
        // -2 is POSITION_NONE, so pages tagged with a URL or an empty string are rebuilt on every
        // notifyDataSetChanged. A file page moves to its file's new index, e.g. index 0 if
        // replaceAll put that file first.
        return if (indexOfPosition == -1) -2 else indexOfPosition
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return attachments.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    // Refills the existing list in place rather than assigning a new one, then asks the pager to
    // recheck each page's position.
    fun replaceAll(list: List<Attachment>) {
        attachments.clear()
        attachments.addAll(list)
        notifyDataSetChanged()
    }
}
