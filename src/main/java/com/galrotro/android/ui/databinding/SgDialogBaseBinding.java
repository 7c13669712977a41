package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the base dialog layout; it declares no child view fields.
 */
public final class SgDialogBaseBinding implements ViewBinding {

}
