package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the inner collapsed seat bar layout; it has no child fields.
 */
public final class SgSeatBarInnerCollapsedStateBinding implements ViewBinding {

}
