package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the small indicator view layout; it declares no child view fields.
 */
public final class SgViewIndicatorSmallBinding implements ViewBinding {

}
