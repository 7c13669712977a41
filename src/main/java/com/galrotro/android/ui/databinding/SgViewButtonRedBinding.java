package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the red button view layout; it declares no child view fields.
 */
public final class SgViewButtonRedBinding implements ViewBinding {

}
