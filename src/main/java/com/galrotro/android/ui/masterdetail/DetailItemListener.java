/*
 * Callbacks a detail view uses to report edits and request closing or master focus.
 */
package com.galrotro.android.ui.masterdetail;

import android.os.Parcelable;

public interface DetailItemListener<T extends Parcelable> {
    void onDetailItemChange(T item);
    void closeDetailView();
    void focusMasterView();
}
