package com.obmenix.base.data

import com.obmenix.base.objects.IssueFilter

import io.reactivex.Observable

/**
 * The stored issue filter of the feed.
 */
interface SearchFilterRepository {

    /**
     * Read and replaced as one whole IssueFilter. There is no partial update here.
     */
    var searchFilter: IssueFilter

    /**
     * Emits on every filter change whether the filter is the default one.
     */
    val filterStatusObservable: Observable<Boolean>
}
