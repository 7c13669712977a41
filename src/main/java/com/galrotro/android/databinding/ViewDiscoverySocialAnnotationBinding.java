package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields of its own, only the ViewBinding type.
 */
public final class ViewDiscoverySocialAnnotationBinding implements ViewBinding {
}
