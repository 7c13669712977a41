/*
 * Implements the AndroidX ViewBinding contract by overriding its single getRoot method.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewUserBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
