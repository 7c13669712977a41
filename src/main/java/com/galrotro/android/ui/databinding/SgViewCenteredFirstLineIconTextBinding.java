package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the centered first-line icon text layout; it has no child fields.
 */
public final class SgViewCenteredFirstLineIconTextBinding implements ViewBinding {

}
