package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the primary delete button layout; it has no child view fields.
 */
public final class SgViewButtonDeletePrimaryBinding implements ViewBinding {

}
