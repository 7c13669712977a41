package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the brand app bar layout; it exposes no named child views.
 */
public final class SgBrandAppBarBinding implements ViewBinding {

}
