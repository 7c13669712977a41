package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the blue button view layout; it declares no child view fields.
 */
public final class SgViewButtonBlueBinding implements ViewBinding {

}
