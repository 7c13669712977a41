package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the Epoxy divider view layout; it has no child view fields.
 */
public final class SgEpoxyDividerViewBinding implements ViewBinding {

}
