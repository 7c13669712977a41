package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the secondary horizontal divider layout; it declares no child view fields.
 */
public final class SgViewDividerHorizontalSecondaryBinding implements ViewBinding {

}
