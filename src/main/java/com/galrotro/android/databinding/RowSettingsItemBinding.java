package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or constructor, so it exposes no views of its own.
 */
public final class RowSettingsItemBinding implements ViewBinding {}
