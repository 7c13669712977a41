/*
 * Declares a final ViewBinding type with no view fields, constructor or factory methods; getRoot
 * is its only member.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgEventTicketsStateLoadingBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
