/*
 * Callback a master view uses to report a selected item.
 */
package com.galrotro.android.ui.masterdetail;

public interface MasterItemUpdatesListener<T> {
    void selectItem(int requestCode, T item);
}
