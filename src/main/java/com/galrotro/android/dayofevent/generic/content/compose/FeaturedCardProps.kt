package com.galrotro.android.dayofevent.generic.content.compose

import com.galrotro.domain.common.model.content.GenericContent

/**
 * Every field is nullable, so a card may lack any part, banner and action included.
 */
internal data class FeaturedCardProps(
    // Featured Card Banner Image
    val bannerImage: BannerImage?,
    // Featured Card Promotional Title
    val promotionalTitle: TextItemWithColor?,
    // Featured Card Primary Title
    val primaryTitle: String?,
    // Featured Card Secondary Title
    val secondaryTitle: String?,
    // Featured Card Price Label
    val priceLabel: TextItemWithColorWithBackground?,
    // Featured Card Price Description
    val priceDescription: String?,
    // Featured Card Action
    val action: GenericContent.Item.ItemAction.Action?,
)
