package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the more-info dialog fragment layout; it exposes no child views.
 */
public final class SgFragmentMoreInfoDialogBinding implements ViewBinding {

}
