/*
 * Reports a promotion as shown by passing its view model's id to the callback.
 */
package com.galrotro.android.eventinfowindow.view

import com.galrotro.android.event.promotions.EventPromotionViewModel

internal fun promotionShownEffect(
    onShown: (String) -> Unit,
    viewModel: EventPromotionViewModel
) {
    onShown(viewModel.id)
}
