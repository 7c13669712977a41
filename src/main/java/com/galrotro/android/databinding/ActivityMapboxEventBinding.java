package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the Mapbox event activity; it declares no view fields.
 */
public final class ActivityMapboxEventBinding implements ViewBinding {
}
