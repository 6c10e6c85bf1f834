package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.eitherValue
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.Date

/**
 * Sets a private field of a model object, as the server's JSON would.
 */
fun <T : Any> T.with(field: String, value: Any?): T = apply {
    // getDeclaredField finds only fields declared on the object's own class; an inherited field
    // throws NoSuchFieldException.
    val f = javaClass.getDeclaredField(field)
    f.isAccessible = true
    f.set(this, value)
}

fun issue(id: Int = 7) = Issue().with("id", id)

fun comment(text: String, at: Long, internal: Boolean = false) =
        CommentV2().with("comment", text).with("createdAt", Date(at)).with("internal", internal)

/**
 * An interface implementation that records the names of the methods called; Singles answer with
 * the given issue (or the answer given for the method's name), Observables are passed through (forceSignin) and anything else answers null.
 */
class Recorder(private val answer: Issue = issue(), private val answers: Map<String, Any> = emptyMap()) {
    val calls = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name
        when {
            // A named answer wins over the rules below; its type must match what the caller
            // expects.
            answers.containsKey(method.name) -> answers[method.name]
            method.returnType == Single::class.java -> Single.just(eitherValue(answer))
            method.returnType == Observable::class.java && args?.firstOrNull() is Observable<*> -> args[0]
            method.returnType == Observable::class.java -> Observable.empty<Any>()
            // A primitive boolean cannot be null, so it answers false.
            method.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as T
}
