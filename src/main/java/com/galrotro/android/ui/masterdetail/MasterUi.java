/*
 * Contract for master views: they take a selection listener and refresh a single item.
 */
package com.galrotro.android.ui.masterdetail;

import android.os.Parcelable;

/**
 * Implemented by a master class
 */
public interface MasterUi<T extends Parcelable> {
    void setItemUpdatesListener(MasterItemUpdatesListener<T> listener);
    void updateItemInView(T item);
}
