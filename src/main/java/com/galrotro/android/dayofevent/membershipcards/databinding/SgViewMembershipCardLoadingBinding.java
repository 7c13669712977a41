/*
 * ViewBinding for the membership card loading view. It has no view fields, and getRoot() throws an
 * IllegalStateException on every call.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SgViewMembershipCardLoadingBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        throw new IllegalStateException();
    }

}
