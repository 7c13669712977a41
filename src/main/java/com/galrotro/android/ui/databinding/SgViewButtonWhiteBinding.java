package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the white button view layout; it declares no child view fields.
 */
public final class SgViewButtonWhiteBinding implements ViewBinding {

}
