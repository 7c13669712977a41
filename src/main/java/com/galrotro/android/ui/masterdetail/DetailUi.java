package com.galrotro.android.ui.masterdetail;

import android.os.Parcelable;

/**
 * Implemented by a detail view
 */
public interface DetailUi<T extends Parcelable> {
    /**
     * The controller sets this right after creating the detail fragment.
     */
    void setItemUpdatesListener(DetailItemListener<T> updatesListener);
}
