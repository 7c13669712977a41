package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the auth error view layout; it exposes no child view fields.
 */
public final class SgViewAuthErrorBinding implements ViewBinding {

}
