package com.obmenix.ma.android.media;

import java.util.ArrayList;
import java.util.List;

/**
 * The image paths picked so far and which one is on screen.
 */
public class ImageCollection {

    private final List<String> imagePaths = new ArrayList<>();
    private int imageIndex = 0;

    public boolean isEmpty() {
        return imagePaths.isEmpty();
    }

    public int size() {
        return imagePaths.size();
    }

    public int getImageIndex() {
        return imageIndex;
    }

    /**
     * The path on screen, or null when there is none.
     */
    public String getCurrentImagePath() {
        return imagePaths.isEmpty() ? null : imagePaths.get(imageIndex);
    }

    /**
     * Moves the shown image by delta, staying within the collection.
     */
    public void shiftImageViewed(int delta) {
        if (imagePaths.isEmpty()) {
            imageIndex = 0;
            return;
        }
        // Clamped to 0..size-1. With 3 images at index 1, delta +5 gives 2 and -5 gives 0.
        imageIndex = Math.max(0, Math.min(imagePaths.size() - 1, imageIndex + delta));
    }

    public void removeCurrentImagePath() {
        if (!imagePaths.isEmpty()) {
            imagePaths.remove(imageIndex);
            // Removing the last image moves the index to the new last one, or 0 when none remain.
            clampIndex();
        }
    }

    public void removeImagePath(String imagePath) {
        int position = imagePaths.indexOf(imagePath);
        if (position >= 0) {
            imagePaths.remove(position);
            // A path removed before the shown one shifts it down by one, so the index follows and
            // the same image stays on screen.
            if (position < imageIndex) {
                imageIndex--;
            }
            clampIndex();
        }
    }

    private void clampIndex() {
        imageIndex = imagePaths.isEmpty() ? 0 : Math.min(imageIndex, imagePaths.size() - 1);
    }
}
