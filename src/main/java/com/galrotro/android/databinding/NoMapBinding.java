package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the no-map layout; it declares no view fields.
 */
public final class NoMapBinding implements ViewBinding {
}
