package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ambiguous-section dialog layout; it exposes no child view fields.
 */
public final class SgDialogAmbiguousSectionBinding implements ViewBinding {

}
