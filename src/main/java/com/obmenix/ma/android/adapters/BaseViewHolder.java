package com.obmenix.ma.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row holder that binds its ButterKnife fields and listeners to the row view on creation and
 * shows one item of type T in bind.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder. A recycled holder keeps these views, so bind only
        // updates content.
        ButterKnife.bind(this, itemView);
    }

    /**
     * This method is package-private, so every subclass must live in this package.
     */
    abstract void bind(T item);
}
