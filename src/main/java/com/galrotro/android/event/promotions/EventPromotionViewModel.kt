/*
 * Maps the promotions loaded for one event into display models, one per promotion and in the same
 * order, so an empty list gives an empty result. Each model copies the promotion's id, title and
 * description, takes an image URL picked for the device from its images, and gets a background
 * color by promotion kind.
 */
package com.galrotro.android.event.promotions

import android.content.Context

import com.galrotro.android.R
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.view.extensions.imageForDevice

/**
 * fallbackImage and backgroundColorRes are Android resource ids, not drawables or colors, and must
 * be resolved against a Context; imageUrl is null at least when the promotion has no images.
 */
data class EventPromotionViewModel(
    val id: String,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val fallbackImage: Int = R.drawable.billboard_info_icon,
    val backgroundColorRes: Int,
) {
    companion object {
        fun fromPromotions(
            context: Context,
            promotions: EventPromotions,
        ): List<EventPromotionViewModel> {
            return promotions.promotions.map {
                // The when is used as a value with no else branch, so a new promotion kind fails
                // to compile until it is mapped here; PriceDrop gets mint, while EventDetail and
                // Unknown both get orange.
                when (it) {
                    is EventPromotion.PriceDrop -> EventPromotionViewModel(
                        id = it.id,
                        title = it.displayInfo.title,
                        body = it.displayInfo.description,
                        imageUrl = it.images?.imageForDevice(context),
                        backgroundColorRes = R.color.sg_palette_mint,
                    )

                    is EventPromotion.EventDetail -> EventPromotionViewModel(
                        id = it.id,
                        title = it.displayInfo.title,
                        body = it.displayInfo.description,
                        imageUrl = it.images?.imageForDevice(context),
                        backgroundColorRes = R.color.sg_palette_orange,
                    )

                    is EventPromotion.Unknown -> EventPromotionViewModel(
                        id = it.id,
                        title = it.displayInfo.title,
                        body = it.displayInfo.description,
                        imageUrl = it.images?.imageForDevice(context),
                        backgroundColorRes = R.color.sg_palette_orange,
                    )
                }
            }
        }
    }
}
