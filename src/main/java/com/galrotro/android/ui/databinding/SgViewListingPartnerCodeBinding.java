package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the listing partner code layout; it declares no child view fields.
 */
public final class SgViewListingPartnerCodeBinding implements ViewBinding {

}
