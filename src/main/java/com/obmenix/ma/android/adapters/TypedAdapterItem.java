package com.obmenix.ma.android.adapters;

/**
 * A row of a list that mixes row kinds; the view type picks the holder that shows it.
 */
public interface TypedAdapterItem {

    /**
     * Rows of one kind must return the same value, since it picks the row's holder.
     */
    int getViewType();
}
