package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the fragment container layout; it declares no child view fields.
 */
public final class SgFragmentContainerBinding implements ViewBinding {

}
