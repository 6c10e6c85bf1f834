/*
 * Drives a photo preview panel bound over a container view. It pages through an ImageCollection,
 * shows the current image through MediaCaptureHelper, and forwards camera and gallery taps to a
 * Listener. refresh() redraws everything in turn: preview visibility by PreviewMode, the count
 * text, the navigation and capture buttons, then the image or an empty placeholder. Next,
 * previous, delete and load-failure paths each change the collection and then call refresh(). The
 * view fields are filled by the bind call at the end of the constructor.
 */
package com.obmenix.ma.android.media;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.memphis311.app.R;

public class ImageViewerHelper {

    public enum PreviewMode {
        SHOW_WHEN_NON_EMPTY,
        SHOW_ALWAYS
    }

    public interface Listener {
        void onCameraButtonClicked();
        void onGalleryButtonClicked();
    }
    /**
     * Cap on images: at or above 5 the camera and gallery buttons hide, and the value is formatted
     * into the empty-state count text. The int size is widened to long for the comparison.
     */
    private static final long MAX_NUMBER_PIC_UPLOAD = 5;
    /**
     * Replaced on each loadImage(), so cancel() reaches only the most recent load. It is null
     * until the first load.
     */
    private MediaCaptureHelper mediaHelper;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.next_media)
    ImageButton nextMediaButton;
    @BindView(R.id.previous_media)
    ImageButton previousMediaButton;
    @BindView(R.id.clear_media)
    ImageButton clearMediaButton;
    @BindView(R.id.image_viewer_photo_btn)
    LinearLayout takePhotoButton;
    @BindView(R.id.image_viewer_gallery_btn)
    LinearLayout pickPhotoButton;
    @BindView(R.id.photo_max_indicator)
    TextView photoMaxIndicatorTextView;
    @BindView(R.id.photo_count_indicator)
    TextView photoCountIndicatorTextView;
    @BindView(R.id.image_container_preview)
    ViewGroup previewImageContainer;
    /**
     * The default is always overwritten by the constructor argument.
     */
    private PreviewMode previewMode = PreviewMode.SHOW_ALWAYS;
    /**
     * Root view from the constructor, passed to MediaCaptureHelper as the view to show.
     */
    private View imageContainer;

    private ImageCollection imageCollection;
    private Listener listener;

    public ImageViewerHelper(@NonNull View containerView,
                             @NonNull ImageCollection imageCollection,
                             @NonNull Listener listener,
                             @NonNull PreviewMode previewMode){
        this.imageCollection = imageCollection;
        this.imageContainer = containerView;
        this.listener = listener;
        this.previewMode = previewMode;
        // Runs last. Until it binds, every view field is null, so no other method may run before
        // construction finishes.
        ButterKnife.bind(this, containerView);
    }

    public void refresh() {
        // Visibility must be set before setPhotoCountText(), because that method picks its format
        // string from isPreviewVisible().
        switch(previewMode) {
            case SHOW_WHEN_NON_EMPTY:
                setPreviewVisibility(!imageCollection.isEmpty());
                break;
            case SHOW_ALWAYS:
                setPreviewVisibility(true);
                break;
        }
        setPhotoCountText();
        toggleButtons();
        if(!imageCollection.isEmpty()) {
            loadImage();
        }else{
            setEmptyImageView();
        }
    }

    private void setPreviewVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        previewImageContainer.setVisibility(visibility);
    }

    private boolean isPreviewVisible() {
        return previewImageContainer.getVisibility() == View.VISIBLE;
    }

    private void setPhotoCountText() {
        Resources res = imageView.getResources();
        // Example: with 3 images at index 0, the chosen format receives (1, 3). When the
        // collection is empty, it receives the cap, 5, instead.
        final String countText = imageCollection.isEmpty()?
                String.format(res.getString(R.string.rpt_photo_default_indicator), MAX_NUMBER_PIC_UPLOAD) :
                String.format(res.getString(isPreviewVisible() ?
                            R.string.rpt_photo_count_indicator : R.string.rpt_photo_count_indicator_no_preview),
                            imageCollection.getImageIndex() + 1,
                            imageCollection.size());
        photoCountIndicatorTextView.setText(countText);
    }

    private void toggleButtons() {
        // Example: size 3 at index 2 shows previous and clear and hides next. INVISIBLE rather
        // than GONE keeps each button's layout space.
        previousMediaButton.setVisibility(imageCollection.getImageIndex() > 0 ? View.VISIBLE : View.INVISIBLE);
        nextMediaButton.setVisibility(imageCollection.getImageIndex() < imageCollection.size()-1 ? View.VISIBLE : View.INVISIBLE);
        clearMediaButton.setVisibility(imageCollection.size() > 0 ? View.VISIBLE : View.INVISIBLE);

        // With 5 or more images both capture buttons hide, so the user cannot start another
        // capture from this panel.
        if ( imageCollection.size() >= MAX_NUMBER_PIC_UPLOAD){
            takePhotoButton.setVisibility(View.INVISIBLE);
            pickPhotoButton.setVisibility(View.INVISIBLE);
        }else {
            takePhotoButton.setVisibility(View.VISIBLE);
            pickPhotoButton.setVisibility(View.VISIBLE);
        }
    }

    public void loadImage(){
        if(!imageCollection.isEmpty()) {
            // A new builder and helper are made for the current path on every call. Nothing
            // happens when the collection is empty.
            MediaCaptureHelper.Builder b = new MediaCaptureHelper.Builder();
            b.context(imageView.getContext())
                    .imageView(imageView)
                    .viewToShow(imageContainer)
                    .photoUri(imageCollection.getCurrentImagePath())
                    .failureCallback((exception, imagePath) -> {
                        // On a failed load the path is removed and refresh() runs again. It loads
                        // the next current image, or shows the placeholder once none remain.
                        imageCollection.removeImagePath(imagePath);
                        refresh();
                    });
            mediaHelper = b.build();
            mediaHelper.setPic();
        }
    }

    /**
     * Stops any pending load and shows the placeholder. The collection itself is left unchanged.
     */
    public void cancel(){
        if (mediaHelper != null) {
            mediaHelper.cancel();
        }
        setEmptyImageView();
    }

    public void setEmptyImageView(){
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(),R.drawable.empty_image_view));
    }


    /**
     * Tapping the image opens the camera only while there are no images. Otherwise the tap does
     * nothing.
     */
    @OnClick(R.id.image)
    void onimageTakePhotoClicked(){
        if (imageCollection.isEmpty()){
            listener.onCameraButtonClicked();
        }
    }

    @OnClick(R.id.image_viewer_photo_btn)
    void onTakePhotoClicked(){
        listener.onCameraButtonClicked();
    }

    @OnClick(R.id.image_viewer_gallery_btn)
    void onPickPhotoClicked(){
        listener.onGalleryButtonClicked();
    }

    @OnClick(R.id.next_media)
    void onNextPhotoClicked(View v) {
        // Repeats the rule from toggleButtons(). On the last image the tap only hides the button
        // and leaves the index alone.
        if (imageCollection.getImageIndex() < imageCollection.size() - 1) {
            imageCollection.shiftImageViewed(1);
            refresh();
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.previous_media)
    void onPreviousPhotoClicked(View v) {
        // At index 0 the tap hides the button instead of shifting to a negative index.
        if (imageCollection.getImageIndex() > 0) {
            imageCollection.shiftImageViewed(-1);
            refresh();
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.clear_media)
    void onClearMediaClicked(){
        // Deletion waits for the Snackbar action. With LENGTH_INDEFINITE it stays until dismissed,
        // and nothing is removed unless Yes is tapped.
        Snackbar.make(imageView, R.string.delete_image_message,
                Snackbar.LENGTH_INDEFINITE)
                .setAction("Yes", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Removes whichever image is current when Yes is tapped, then redraws
                        // counts, buttons and the image.
                        imageCollection.removeCurrentImagePath();
                        refresh();
                    }
                }).show();
    }


}
