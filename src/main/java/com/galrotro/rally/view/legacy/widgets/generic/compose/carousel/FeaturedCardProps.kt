/*
 * Carries the display data for one featured carousel card: an optional banner, titles, a colored
 * price label, a click action and nested items. Every field may be null.
 */
package com.galrotro.rally.view.legacy.widgets.generic.compose.carousel

import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.collections.immutable.ImmutableList

data class FeaturedCardProps(
    val bannerImage: BannerImage?,
    val promotionalTitle: TextItemWithColor?,
    val primaryTitle: String?,
    val secondaryTitle: String?,
    val priceLabel: TextItemWithColorWithBackground?,
    val priceDescription: String?,
    val action: GenericContent.Item.ItemAction.Action?,
    val items: ImmutableList<*>?,
)
