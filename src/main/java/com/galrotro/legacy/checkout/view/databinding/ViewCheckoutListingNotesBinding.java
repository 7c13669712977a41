/*
 * A ViewBinding with no fields or factory methods, whose only declared method is getRoot.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewCheckoutListingNotesBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
