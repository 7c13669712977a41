package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Adds no fields or constructor beyond implementing ViewBinding.
 */
public final class ViewLongHeaderBinding implements ViewBinding {
}
