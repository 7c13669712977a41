package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the circular user avatar layout; it declares no child view fields.
 */
public final class SgViewUserAvatarCircleBinding implements ViewBinding {

}
