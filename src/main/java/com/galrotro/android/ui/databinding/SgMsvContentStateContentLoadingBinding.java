package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the content-loading state layout; it has no child view fields.
 */
public final class SgMsvContentStateContentLoadingBinding implements ViewBinding {

}
