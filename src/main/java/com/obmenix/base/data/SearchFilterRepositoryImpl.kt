/*
 * Stores an IssueFilter as JSON in SharedPreferences and publishes the filter's checkIfDefault
 * result through a BehaviorSubject. Every read parses the stored string again. Writes save the
 * filter and then push the new result, and construction pushes the first one.
 */
package com.obmenix.base.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.obmenix.base.objects.IssueFilter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Named

class SearchFilterRepositoryImpl(
        @param:Named("issue_filter") private val sharedPreferences: SharedPreferences,
        internal val authenticatedBehaviorSubject: BehaviorSubject<Boolean>
) : SearchFilterRepository {

    val authenticatedObservable: Observable<Boolean>
        get() = authenticatedBehaviorSubject

    /**
     * The value from the subject is ignored; each emission only triggers a fresh read of the
     * stored filter and a new checkIfDefault call.
     */
    override val filterStatusObservable: Observable<Boolean>
        get() = authenticatedObservable.map { searchFilter.checkIfDefault() }

    override var searchFilter: IssueFilter
        get() {
            // A missing key returns the empty default, which gives a new IssueFilter instead of
            // parsing JSON.
            val filterAsString = sharedPreferences.getString(ISSUE_FILTER_KEY, EMPTY_STRING)!!
            return if (filterAsString.isEmpty())
                IssueFilter()
            else
                Gson().fromJson(filterAsString, IssueFilter::class.java)
        }
        set(value) {
            // apply updates the in-memory preferences before it returns, so the getter on the next
            // line already reads the new value.
            sharedPreferences.edit().putString(ISSUE_FILTER_KEY, Gson().toJson(value)).apply()
            authenticatedBehaviorSubject.onNext(searchFilter.checkIfDefault())
        }

    init {
        authenticatedBehaviorSubject.onNext(searchFilter.checkIfDefault())
    }

    companion object {
        private const val ISSUE_FILTER_KEY = "SharedPreferences:String:IssueFilter"
        private const val EMPTY_STRING = ""
    }
}
