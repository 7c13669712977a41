package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the brand keyline horizontal divider layout; it has no child fields.
 */
public final class SgViewDividerHorizontalBrandKeylineBinding implements ViewBinding {

}
