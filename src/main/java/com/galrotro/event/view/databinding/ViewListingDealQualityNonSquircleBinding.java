package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the non-squircle deal-quality listing row; it declares no view fields.
 */
public final class ViewListingDealQualityNonSquircleBinding implements ViewBinding {
}
