package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no child views. Any view access has to go through other code.
 */
public final class LocationHeaderBinding implements ViewBinding {}
