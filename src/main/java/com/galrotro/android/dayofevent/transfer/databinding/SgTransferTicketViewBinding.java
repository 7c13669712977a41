/*
 * Implements the AndroidX ViewBinding contract by overriding its single getRoot method, which
 * ViewBinding requires.
 */
package com.galrotro.android.dayofevent.transfer.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgTransferTicketViewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
