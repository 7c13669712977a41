package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the progress button view layout; it declares no child view fields.
 */
public final class SgViewProgressButtonBinding implements ViewBinding {

}
