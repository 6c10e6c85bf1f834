/*
 * Starts a camera app that writes a photo into a file shared through a FileProvider, then turns
 * the activity result into either a message or the captured image. launchCamera checks permissions
 * and records the file path. Building the capture intent also creates the file and its content
 * Uri. The result must then be passed to receiveIntent. The pending path survives activity
 * recreation through onSaveInstanceState and restoreInstanceState. On Q and later the photo is
 * copied into the media store, the temp file is deleted and a Uri is returned. Below Q the file
 * path itself is returned.
 */
package com.obmenix.ma.android.media

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.core.content.FileProvider

import com.obmenix.base.config.BuildInfo
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherLeft
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.util.PermissionGuard

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.apache.commons.io.IOUtils

class CameraHelper2(private val activity: Activity,
                    val buildInfo: BuildInfo,
                    var cameraCode: Int = RequestCodes.REPORT_CAMERA,
                    var permissionCode: Int = RequestCodes.PERMISSIONS_REPORT_REQUEST_CAMERA) {


    val resources: Resources
        get() = activity.resources


    /**
     * Typed with Nothing as the value, so the same instance can be returned wherever an Either
     * with a Message error is expected.
     */
    private val errorMessage: Either<Message, Nothing> by lazy {
        eitherError(Message(
                text = activity.getString(R.string.image_not_captured)
        ))
    }

    private var cameraPath: String? = null

    private var guard: PermissionGuard =
        PermissionGuard.cameraGuard(
                R.string.report_camera_permission_rationale,
                permissionCode,
                this.activity)
                .merge(PermissionGuard.storageGuard(
                        R.string.report_write_permission_rationale,
                        permissionCode,
                        activity))

    /**
     * Reading this forces uri, which forces photoFile, which creates the file on disk and can
     * throw IOException. Each app that can handle the capture gets read and write access to the
     * Uri so it can write the photo.
     */
    private val intent: Intent by lazy {
        val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)

        val resInfoList = activity.applicationContext.packageManager.queryIntentActivities(
                i, PackageManager.MATCH_DEFAULT_ONLY)
        resInfoList.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            activity.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        i
    }

    private val uri: Uri by lazy {
        FileProvider.getUriForFile(
                activity,
                buildInfo.fileProviderAuthority,
                photoFile)
    }



    private val photoFile: File by lazy {
        createPhotoFile()
    }

    private fun createPhotoFile(): File {
        val albumName = resources.getString(R.string.scf_album_name)
        // Q and later use the app-specific pictures directory; older versions use the shared
        // public Pictures directory.
        val rootDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }
        val storageDir = File(rootDir, albumName)

        // Create the folder if it does not exist
        storageDir.mkdirs()

        // createTempFile adds a unique part to the name, so two captures in the same second get
        // different files.
        return File.createTempFile(getImageFileName(), ".jpg", storageDir)
    }

    /**
     * Returns null when the permission guard does not permit. Returns false when no app handles
     * the intent or the file cannot be created, and true once the camera activity is started.
     */
    fun launchCamera(snackbar: View): Boolean? {
        return if (guard.permitted(snackbar)) {
            try {
                // Reading the lazy intent here keeps the IOException from creating the file inside
                // this try.
                val cameraIntent = intent // since it's lazy make sure it is calculated within try
                if (cameraIntent.resolveActivity(activity.packageManager) != null) {
                    // The path is recorded only when a launch happens, so receiveIntent has
                    // nothing to process otherwise.
                    cameraPath = photoFile.absolutePath
                    activity.startActivityForResult(cameraIntent, cameraCode)
                    true
                } else false
            } catch (t: IOException) {
                false
            }

        } else null
    }

    /**
     * Copies the temp file into a new media store entry. Any exception is turned into a message,
     * and both streams are closed in finally whatever the outcome.
     */
    private fun storeImageToPublicDirectory(filePath: String): Either<Message, Uri> {
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        try {
            // Creates a Uri which gets stored in the media store.
            val imageUri = buildImageUri() ?: return errorMessage

            // Opens the Output stream associated with the above URI.
            outputStream = activity.contentResolver.openOutputStream(imageUri)
            inputStream = FileInputStream(File(filePath))

            // Copies the input stream into the output stream.
            IOUtils.copy(inputStream, outputStream)
            return eitherValue(imageUri)
        } catch (t: Exception) {
            return eitherError(ErrorDetails.messageFromException(t))
        } finally {
            outputStream?.close()
            inputStream?.close()
        }
    }

    /**
     * Returns null when the insert fails, which the caller maps to errorMessage.
     */
    private fun buildImageUri(): Uri? {
        val contentResolver = activity.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, getImageFileName())
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/ObmeNix")
        }
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    private fun getImageFileName(): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return "SCF_${'_'}$timeStamp"
    }

    /**
     * Does nothing, and never calls completion, when no capture is pending. Outer error is a
     * message; inner left is a media store Uri, inner right a file path.
     */
    fun receiveIntent(resultCode: Int,
                      completion: (Either<Message, Either<Uri, String>>) -> Unit) {
        cameraPath?.let { path ->
            val either: Either<Message, Either<Uri, String>> = when (resultCode) {
                Activity.RESULT_OK -> {
                    // Below Q the file is kept and its path returned. On Q and later the temp file
                    // is deleted after the copy whether or not the copy succeeded.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) eitherValue(eitherValue(path))
                    else when (val stored = storeImageToPublicDirectory(path)) {
                        is Either.Error -> stored
                        is Either.Value -> Either.Value(eitherLeft(stored.value))
                    }.also { cleanup(path) }
                }
                else -> {
                    cleanup(path)
                    errorMessage
                }
            }
            // Cleared before completion so a repeated result is not handled twice.
            cameraPath = null
            completion(either)
        }
    }

    /**
     * Deletes the pending temp file, if any.
     */
    fun cleanup() {
        cameraPath?.let {
            cleanup(it)
        }
    }

    fun restoreInstanceState(savedInstanceState: Bundle) {
        cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH, "")
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_CAMERA_PATH, cameraPath)
    }

    companion object {
        const val STATE_CAMERA_PATH = ":State:CameraPath:String"

        /**
         * Delete failures are swallowed so cleanup never throws.
         */
        private fun cleanup(filename: String) {
            try {
                File(filename).delete()
            } catch (t: Exception) {
            }
        }
    }
}
