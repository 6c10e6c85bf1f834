/*
 * UI action that carries one Message, built from literal text, from a string resource with
 * arguments or a plural quantity, or from a thrown error. Errors are matched by type. Timeouts
 * from java.util.concurrent get their own timeout text. Socket, host, connection and other IO
 * failures share the disconnected warning. Any other error keeps its localized message.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

data class ErrorDetails(val message: Message) : UIAction() {
    companion object {
        /**
         * Attaches a retry button whose action is RetryImages.
         */
        fun retryImages() = ErrorDetails(Message(
                actionId = R.string.err_retry_btn_text,
                action = RetryImages,
                textId = R.string.retry_images_message
        ))

        /**
         * HTTP errors look up their status code in codeMap. With codeMap mapping 404 to X, a 404
         * gives textId X, and any code not in the map gives err_unknown.
         */
        fun messageFromException(error: Throwable,
                                 codeMap: Map<Int, Int> = emptyMap()): Message =
                when (error) {
                    is SocketTimeoutException -> Message(textId = R.string.err_disconnected_warning)
                    is TimeoutException -> Message(textId = R.string.err_timeout)
                    is UnknownHostException -> Message(textId = R.string.err_disconnected_warning)
                    is ConnectException -> Message(textId = R.string.err_disconnected_warning)
                    is SocketException -> Message(textId = R.string.err_disconnected_warning)
                    is IOException -> Message(textId = R.string.err_disconnected_warning)
                    is HttpException -> Message(
                            textId = codeMap[error.code()] ?: R.string.err_unknown)
                    else -> Message(text = error.localizedMessage)
                }
    }

    constructor(text: String) : this(Message(text = text))
    constructor(textId: Int, vararg args: Any?) : this(Message(textId = textId, args = args.toList()))
    constructor(textId: Int, quantity: Int? = null, vararg args: Any?) : this(Message(textId = textId, quantity = quantity, args = args.toList()))
    constructor(error: Throwable, codeMap: Map<Int, Int> = emptyMap()) : this(messageFromException(error, codeMap))

}
