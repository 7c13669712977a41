package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the user avatar view layout; it declares no child view fields.
 */
public final class SgViewUserAvatarBinding implements ViewBinding {

}
