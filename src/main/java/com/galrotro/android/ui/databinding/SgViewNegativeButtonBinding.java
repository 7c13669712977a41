package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the negative button view layout; it declares no child view fields.
 */
public final class SgViewNegativeButtonBinding implements ViewBinding {

}
