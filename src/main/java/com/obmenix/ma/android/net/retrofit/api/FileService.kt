/*
 * Copies a content URI into a temp file and returns its path, clears cached images, and builds
 * multipart upload parts through SCFServiceUtils. The one counting variant reports to a Flowable
 * emitter. The injected Context is the only shared state.
 */
package com.obmenix.ma.android.net.retrofit.api

import android.content.Context
import android.net.Uri

import com.obmenix.base.api.objects.TransientFileResponse
import com.obmenix.ma.android.util.FileUtil

import io.reactivex.FlowableEmitter

import kotlin.Pair

import okhttp3.MultipartBody

class FileService(val context: Context) {

    /**
     * getExtension supplies the extension for the copy, and only the new file's absolute path is
     * returned.
     */
    fun createTempFile(uri: Uri): String =
            FileUtil.createTempFile(context, uri, getExtension(uri)).absolutePath

    fun clearTempFiles(): Boolean{
        return FileUtil.deleteImageDir(context.cacheDir)
    }

    fun multipartBody(paramName: String, filename: String): MultipartBody.Part {
        return SCFServiceUtils.getImageMultipartBody(paramName, filename, context)
    }

    fun multipartCountingBody(paramName: String, filename: String, emitter: FlowableEmitter<Pair<Double, TransientFileResponse?>>): MultipartBody.Part {
        return SCFServiceUtils.getCountingImageMultipartBody(paramName, filename, emitter)
    }

    fun getExtension(uri: Uri): String = SCFServiceUtils.getExtension(uri, context)
}
