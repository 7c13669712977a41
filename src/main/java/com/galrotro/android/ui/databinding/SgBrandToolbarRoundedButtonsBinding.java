package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rounded-button toolbar layout; it exposes no child view fields.
 */
public final class SgBrandToolbarRoundedButtonsBinding implements ViewBinding {

}
