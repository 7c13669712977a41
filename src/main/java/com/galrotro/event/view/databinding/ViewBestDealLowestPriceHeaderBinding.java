package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the best-deal lowest-price header; it declares no view fields.
 */
public final class ViewBestDealLowestPriceHeaderBinding implements ViewBinding {
}
