package com.galrotro.android.shippingaddress.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the shipping address item view, holding no view references.
 */
public final class ViewShippingAddressItemBinding implements ViewBinding {
}
