/*
 * View holder that keeps its item view as the concrete type T in mView, the same object as
 * itemView, so callers skip casting.
 */
package com.galrotro.android.adapters.recycler.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class TypedHolder<T extends View> extends RecyclerView.ViewHolder {

    public final T mView;

    public TypedHolder(T itemView) {
        super(itemView);
        this.mView = itemView;
    }
}
