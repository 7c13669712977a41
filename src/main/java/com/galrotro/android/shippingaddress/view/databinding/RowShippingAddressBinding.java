package com.galrotro.android.shippingaddress.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the shipping address row layout, holding no view references.
 */
public final class RowShippingAddressBinding implements ViewBinding {
}
