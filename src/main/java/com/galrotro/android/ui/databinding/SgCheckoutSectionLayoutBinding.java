package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the checkout section layout; it has no child view fields.
 */
public final class SgCheckoutSectionLayoutBinding implements ViewBinding {

}
