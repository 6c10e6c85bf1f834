/*
 * Finds mime types and file extensions for image uris and wraps local image files as multipart
 * form-data parts for upload. getMimeType and getExtension step through their sources and end at
 * "image/jpeg" and "jpg", so neither returns null. Both part builders take the part's media type
 * from mediaTypeOf, which judges the file only by the extension in its path. The counting builder
 * streams the file itself and, after each read, sends the share written so far to a
 * FlowableEmitter.
 */
package com.obmenix.ma.android.net.retrofit.api;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.obmenix.base.api.objects.TransientFileResponse;

import java.io.File;
import java.io.IOException;

import io.reactivex.FlowableEmitter;
import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Mime types, file extensions and multipart bodies for the image uploads.
 */
public class SCFServiceUtils {

    /**
     * Used when neither the provider nor the extension yields a type, and as the media type of any
     * upload part whose extension is unknown.
     */
    private static final String DEFAULT_IMAGE_MIME_TYPE = "image/jpeg";
    private static final String DEFAULT_IMAGE_EXTENSION = "jpg";
    /**
     * Bytes asked for per read while streaming a counting upload. A 1,048,576-byte file therefore
     * takes at least 128 reads, and so gives at least 128 progress events.
     */
    private static final int SEGMENT_SIZE = 8192;

    /**
     * A content uri asks its provider; any other uri is judged by the extension of its path.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // The provider may return null for a uri it cannot type; the default below then
            // applies.
            mimeType = context.getContentResolver().getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null && !extension.isEmpty()) {
                // Lower-casing lets an upper-case extension such as "JPG" find the same type as
                // "jpg".
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        return mimeType != null ? mimeType : DEFAULT_IMAGE_MIME_TYPE;
    }

    /**
     * The extension for the mime type, else the one in the uri's path, else "jpg".
     */
    public static String getExtension(Uri uri, String mimeType) {
        // The mime type is tried first, so "image/png" gives "png" even when the path ends
        // differently. A null mime type skips this lookup.
        String extension = mimeType != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) : null;
        if (extension == null || extension.isEmpty()) {
            // A content uri usually has no extension in its string, so this gives empty, and the
            // result is "jpg".
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        return extension != null && !extension.isEmpty() ? extension : DEFAULT_IMAGE_EXTENSION;
    }

    public static String getExtension(Uri uri, Context context) {
        // The provider is asked first, so a content uri is typed before its path is consulted.
        return getExtension(uri, getMimeType(context, uri));
    }

    /**
     * The file at filename (a local path) as one form-data part named paramName.
     */
    public static MultipartBody.Part getImageMultipartBody(String paramName, String filename, Context context) {
        File file = new File(filename);
        // The whole file is the body. Its media type comes from the file's own name, not from any
        // provider.
        RequestBody body = RequestBody.create(mediaTypeOf(file), file);
        return MultipartBody.Part.createFormData(paramName, file.getName(), body);
    }

    /**
     * Like getImageMultipartBody, but while the body is written the share already sent (0.0 to
     * 1.0) goes to the emitter, with no response yet.
     */
    public static MultipartBody.Part getCountingImageMultipartBody(String paramName, String filename,
                                                                   final FlowableEmitter<Pair<Double, TransientFileResponse>> emitter) {
        final File file = new File(filename);
        final MediaType mediaType = mediaTypeOf(file);
        // A custom body is used so the bytes can be counted as they are written.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // This is the part's declared length. File.length() is 0 for an empty or absent
                // file, and the guard in writeTo relies on that.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long length = contentLength();
                long written = 0;
                Buffer buffer = new Buffer();
                // try-with-resources closes the file source even when a write throws. The sink
                // belongs to the caller and is not closed here.
                try (Source source = Okio.source(file)) {
                    long read;
                    // read returns -1 at end of file. Each read moves up to 8192 bytes into the
                    // buffer, and the write drains exactly that many into the sink.
                    while ((read = source.read(buffer, SEGMENT_SIZE)) != -1) {
                        sink.write(buffer, read);
                        written += read;
                        // Guards the division. An empty file sends no progress at all. A
                        // 20,000-byte file read in full segments reports 8192, 8192 and 3616
                        // bytes, giving 0.4096, 0.8192 and then 1.0.
                        if (length > 0) {
                            // The response slot stays null, which marks the event as progress
                            // only.
                            emitter.onNext(new Pair<Double, TransientFileResponse>((double) written / length, null));
                        }
                    }
                }
            }
        };
        return MultipartBody.Part.createFormData(paramName, file.getName(), body);
    }

    private static MediaType mediaTypeOf(File file) {
        // Uri.fromFile turns the local path into a file uri string, so the same extension helper
        // serves paths and uris.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()) : null;
        return MediaType.parse(mimeType != null ? mimeType : DEFAULT_IMAGE_MIME_TYPE);
    }
}
