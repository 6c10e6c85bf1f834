package com.obmenix.ma.android.dagger.imageviewer;

import dagger.Module;

/**
 * Provides nothing: the image viewer reads its images from its arguments.
 */
@Module
public class ImageViewerModule {
}
