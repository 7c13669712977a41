package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the flat button view layout; it declares no child view fields.
 */
public final class SgViewButtonFlatBinding implements ViewBinding {

}
