package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the indicator view layout; it declares no child view fields.
 */
public final class SgViewIndicatorBinding implements ViewBinding {

}
