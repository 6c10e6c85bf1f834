/*
 * Adapts a Kotlin lambda to the RxJava Function interface, passing each input straight through.
 */
package com.obmenix.ma.android.issues.newDetail

import io.reactivex.functions.Function

internal class CommentFormMachineKtSamFunction(private val function: (Any?) -> Any?) : Function<Any?, Any?> {


    override fun apply(p0: Any): Any? = function.invoke(p0)
}
