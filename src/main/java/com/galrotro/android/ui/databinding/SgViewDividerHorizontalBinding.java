package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the horizontal divider layout; it declares no child view fields.
 */
public final class SgViewDividerHorizontalBinding implements ViewBinding {

}
