package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the promo-code eligible banner; it declares no view fields.
 */
public final class ViewPromoCodeEligibleBannerBinding implements ViewBinding {
}
