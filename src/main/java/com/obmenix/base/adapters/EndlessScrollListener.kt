/*
 * Asks for more items when scrolling nears the end of a RecyclerView list that uses a
 * LinearLayoutManager. onScrolled posts onLoadMore so it runs after the current scroll pass. It
 * then sets isLoading, and later scroll events do nothing until outside code sets it back to
 * false.
 */
package com.obmenix.base.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val onLoadMoreListener: EndlessScrollListener.OnLoadMoreListener?) : RecyclerView.OnScrollListener() {

    var isLoading: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws if the layout manager is missing or is not a LinearLayoutManager.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val itemCount = linearLayoutManager!!.itemCount
        val lastItemIndex = linearLayoutManager.findLastVisibleItemPosition()

        if (isLoading) {
            return
        }

        // Load more once the last visible item is within 5 of the end
        if (itemCount <= lastItemIndex + 5 && itemCount > 0) {
            if (onLoadMoreListener != null) {
                recyclerView.post { onLoadMoreListener.onLoadMore() }
            }
            isLoading = true
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
