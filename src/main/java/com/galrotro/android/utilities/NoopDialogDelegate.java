/*
 * An implementation of DialogDelegate in which every callback does nothing.
 */
package com.galrotro.android.utilities;

import android.view.View;

public final class NoopDialogDelegate implements DialogDelegate {
    @Override
    public void onPositiveClick(final int dialogId) {
        //nothing
    }

    @Override
    public void onNegativeClick(final int dialogId) {
        //nothing
    }

    @Override
    public void onCancel(final int dialogId) {
        //nothing
    }

    @Override
    public void onDismiss(final int dialogId) {
        //nothing
    }

    @Override
    public void onSelectedItem(final int dialogId, final int itemId, final String tag) {

    }

    @Override
    public View getCustomDialogView(final int dialogId) {
        // For any dialog ID, no custom view is offered.
        return null;
    }
}
