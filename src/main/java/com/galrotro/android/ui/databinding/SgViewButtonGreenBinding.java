package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the green button view layout; it declares no child view fields.
 */
public final class SgViewButtonGreenBinding implements ViewBinding {

}
