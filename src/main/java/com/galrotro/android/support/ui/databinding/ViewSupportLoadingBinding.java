package com.galrotro.android.support.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the support loading view, holding no view references.
 */
public final class ViewSupportLoadingBinding implements ViewBinding {
}
