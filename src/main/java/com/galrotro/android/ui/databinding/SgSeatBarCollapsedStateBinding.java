package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the collapsed seat bar layout; it declares no child view fields.
 */
public final class SgSeatBarCollapsedStateBinding implements ViewBinding {

}
