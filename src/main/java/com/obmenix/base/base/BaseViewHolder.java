package com.obmenix.base.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that inflates its own row layout into the parent list and shows one item of type T
 * in bind.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false: the list adds the row itself, and the parent only supplies layout
        // params.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * Also called when a row is reused, so every view must be set.
     */
    public abstract void bind(T model);
}
