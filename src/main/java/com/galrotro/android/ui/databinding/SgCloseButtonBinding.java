package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the close button layout; it declares no child view references.
 */
public final class SgCloseButtonBinding implements ViewBinding {

}
