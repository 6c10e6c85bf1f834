/*
 * Full-size image fragment: newInstance puts the ImageParcel into the arguments, onCreateView
 * inflates the binding, and onViewCreated fills the header texts and loads the picture with
 * Picasso, from a url when the parcel is remote and from a local file otherwise. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.obmenix.ma.android.issues.detail.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obmenix.base.config.Defaults
import com.obmenix.ma.android.databinding.FragImageViewerBinding
import com.obmenix.ma.android.objects.media.ImageParcel
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Shows one image full size (zoomable) under the title and subtitle of its ImageParcel.
 */
class ImageViewerFrag : Fragment() {

    companion object {
        private const val ARG_IMAGE_PARCEL = "image_parcel"

        @JvmStatic
        fun newInstance(imageParcel: ImageParcel): Fragment =
                ImageViewerFrag().apply {
                    arguments = Bundle().apply { putParcelable(ARG_IMAGE_PARCEL, imageParcel) }
                }
    }

    private var binding: FragImageViewerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragImageViewerBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to a default ImageParcel instead of failing.
        val imageParcel = arguments?.getParcelable<ImageParcel>(ARG_IMAGE_PARCEL) ?: ImageParcel()
        val viewBinding = binding ?: return

        viewBinding.imgHeaderText.text = imageParcel.title ?: ""
        viewBinding.imgHeaderSubtitle.text = imageParcel.subtitle ?: ""
        // A null or blank subtitle hides its view so it takes no space.
        viewBinding.imgHeaderSubtitle.visibility = if (imageParcel.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE

        val path = imageParcel.uriPath
        if (path.isNullOrBlank()) {
            // Nothing to load, so the default picture is shown without Picasso.
            viewBinding.imgviewerImg.setImageResource(Defaults.NO_IMAGE_RES_ID)
        } else {
            val picasso = Picasso.with(requireContext())
            val request = if (imageParcel.isRemote) picasso.load(path) else picasso.load(File(path))
            // The same default picture shows while loading and when loading fails.
            request.placeholder(Defaults.NO_IMAGE_RES_ID)
                    .error(Defaults.NO_IMAGE_RES_ID)
                    .into(viewBinding.imgviewerImg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed views collectable while the fragment itself
        // lives on.
        binding = null
    }
}
