/*
 * Renders CarouselItemFeaturedCard in six fixed configurations, each held as a lambda on one
 * object. Every lambda builds a FeaturedCard from the same Link button and the same ItemImage,
 * converts it with toProps() and passes a click handler that does nothing. Only the text fields
 * change between cases: all filled, prices removed, promo removed, every title removed, and long
 * text with and without a price label. The three background colors are the same in every case, so
 * any difference in layout comes from which text is present and how long it is.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.content.GenericContent

/**
 * Each property is a ready-made composable lambda, and calling one composes a single card. The
 * lambdas share no state with each other, so they can be used in any order.
 */
internal object GenericContentCarouselFeaturedCardComposableSingletons {
    /**
     * In this baseline case every text field is set to a short label, so the price, promo, primary
     * and secondary slots all have content. The button is a PRIMARY Link whose meta arguments are
     * passed by position. The image carries the same URL string both inside Image and as imageUrl,
     * with order false and type IMAGE. The later lambdas copy this structure and change only the
     * text fields.
     */
    val lambda1: @Composable () -> Unit = {
        CarouselItemFeaturedCard(
            props = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard(
                button = GenericContent.Item.ItemAction.Action.Link(
                    meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
                        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
                        null,
                        "",
                        false
                    ),
                    text = "LinkText"
                ),
                image = GenericContent.Item.ItemImage(
                    image = GenericContent.Item.ItemImage.Image(
                        "Banner Image",
                        "https://picsum.photos/id/237/200/300",
                        null,
                        null
                    ),
                    order = false,
                    imageUrl = "https://picsum.photos/id/237/200/300",
                    type = GenericContent.Type.IMAGE,
                ),
                priceBackgroundHexColor = "#FF0000",
                priceDescription = "Price Description",
                priceLabel = "Price Label",
                primaryBackgroundHexColor = "#00FF00",
                primaryTitle = "Primary Title",
                promoTitle = "Promotional Title",
                secondaryBackgroundColor = "#0000FF",
                secondaryTitle = "Secondary Title"
            ).toProps(),
            onClicked = {}
        )
    }

    /**
     * Same as the first case except that priceDescription and priceLabel are null, so the card has
     * no price text while priceBackgroundHexColor is still supplied. This lambda shows whatever
     * the card does when those two fields are missing.
     */
    val lambda2: @Composable () -> Unit = {
        CarouselItemFeaturedCard(
            props = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard(
                button = GenericContent.Item.ItemAction.Action.Link(
                    meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
                        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
                        null,
                        "",
                        false
                    ),
                    text = "LinkText"
                ),
                image = GenericContent.Item.ItemImage(
                    image = GenericContent.Item.ItemImage.Image(
                        "Banner Image",
                        "https://picsum.photos/id/237/200/300",
                        null,
                        null
                    ),
                    order = false,
                    imageUrl = "https://picsum.photos/id/237/200/300",
                    type = GenericContent.Type.IMAGE,
                ),
                priceBackgroundHexColor = "#FF0000",
                priceDescription = null,
                priceLabel = null,
                primaryBackgroundHexColor = "#00FF00",
                primaryTitle = "Primary Title",
                promoTitle = "Promotional Title",
                secondaryBackgroundColor = "#0000FF",
                secondaryTitle = "Secondary Title"
            ).toProps(),
            onClicked = {}
        )
    }

    /**
     * Builds on the previous case by also setting promoTitle to null. primaryTitle and
     * secondaryTitle remain, so besides the image, only the two titles and the button carry text.
     * Comparing it with the case above isolates the effect of a missing promo title.
     */
    val lambda3: @Composable () -> Unit = {
        CarouselItemFeaturedCard(
            props = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard(
                button = GenericContent.Item.ItemAction.Action.Link(
                    meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
                        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
                        null,
                        "",
                        false
                    ),
                    text = "LinkText"
                ),
                image = GenericContent.Item.ItemImage(
                    image = GenericContent.Item.ItemImage.Image(
                        "Banner Image",
                        "https://picsum.photos/id/237/200/300",
                        null,
                        null
                    ),
                    order = false,
                    imageUrl = "https://picsum.photos/id/237/200/300",
                    type = GenericContent.Type.IMAGE,
                ),
                priceBackgroundHexColor = "#FF0000",
                priceDescription = null,
                priceLabel = null,
                primaryBackgroundHexColor = "#00FF00",
                primaryTitle = "Primary Title",
                promoTitle = null,
                secondaryBackgroundColor = "#0000FF",
                secondaryTitle = "Secondary Title"
            ).toProps(),
            onClicked = {}
        )
    }

    /**
     * Every optional text is null here: both price fields, promoTitle, primaryTitle and
     * secondaryTitle. The card is left with only its three background colors, the image and the
     * button labelled LinkText. This makes it the case with the least text, and every slot the
     * card renders for these fields receives null.
     */
    val lambda4: @Composable () -> Unit = {
        CarouselItemFeaturedCard(
            props = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard(
                button = GenericContent.Item.ItemAction.Action.Link(
                    meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
                        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
                        null,
                        "",
                        false
                    ),
                    text = "LinkText"
                ),
                image = GenericContent.Item.ItemImage(
                    image = GenericContent.Item.ItemImage.Image(
                        "Banner Image",
                        "https://picsum.photos/id/237/200/300",
                        null,
                        null
                    ),
                    order = false,
                    imageUrl = "https://picsum.photos/id/237/200/300",
                    type = GenericContent.Type.IMAGE,
                ),
                priceBackgroundHexColor = "#FF0000",
                priceDescription = null,
                priceLabel = null,
                primaryBackgroundHexColor = "#00FF00",
                primaryTitle = null,
                promoTitle = null,
                secondaryBackgroundColor = "#0000FF",
                secondaryTitle = null
            ).toProps(),
            onClicked = {}
        )
    }

    /**
     * Fills every text field with long strings, including a multi-sentence primaryTitle, to show
     * how the card handles text longer than its space. The promo and secondary strings say they
     * should be ellipsized, but whether that happens depends on CarouselItemFeaturedCard, not on
     * this data.
     */
    val lambda5: @Composable () -> Unit = {
        CarouselItemFeaturedCard(
            props = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard(
                button = GenericContent.Item.ItemAction.Action.Link(
                    meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
                        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
                        null,
                        "",
                        false
                    ),
                    text = "LinkText"
                ),
                image = GenericContent.Item.ItemImage(
                    image = GenericContent.Item.ItemImage.Image(
                        "Banner Image",
                        "https://picsum.photos/id/237/200/300",
                        null,
                        null
                    ),
                    order = false,
                    imageUrl = "https://picsum.photos/id/237/200/300",
                    type = GenericContent.Type.IMAGE,
                ),
                priceBackgroundHexColor = "#FF0000",
                priceDescription = "Price Description but really really really long!",
                priceLabel = "Price Label but actually quite long",
                primaryBackgroundHexColor = "#00FF00",
                primaryTitle = "Primary Title lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.",
                promoTitle = "Promotional Title is amusingly long and should be ellipsized if it's too long",
                secondaryBackgroundColor = "#0000FF",
                secondaryTitle = "Secondary Title is also quite long and should be ellipsized if it's too long"
            ).toProps(),
            onClicked = {}
        )
    }

    /**
     * Uses the same long strings as the previous case, but with priceLabel null and
     * priceDescription kept, so a description appears without its label. The named arguments are
     * listed in a different order and end with trailing commas. Kotlin matches named arguments by
     * name, so the order has no effect on the resulting FeaturedCard.
     */
    val lambda6: @Composable () -> Unit = {
        CarouselItemFeaturedCard(
            props = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard(
                button = GenericContent.Item.ItemAction.Action.Link(
                    meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
                        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
                        null,
                        "",
                        false
                    ),
                    text = "LinkText"
                ),
                image = GenericContent.Item.ItemImage(
                    image = GenericContent.Item.ItemImage.Image(
                        "Banner Image",
                        "https://picsum.photos/id/237/200/300",
                        null,
                        null,
                    ),
                    order = false,
                    imageUrl = "https://picsum.photos/id/237/200/300",
                    type = GenericContent.Type.IMAGE,
                ),
                primaryBackgroundHexColor = "#00FF00",
                priceBackgroundHexColor = "#FF0000",
                priceLabel = null,
                priceDescription = "Price Description but really really really long!",
                secondaryBackgroundColor = "#0000FF",
                primaryTitle = "Primary Title lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.",
                promoTitle = "Promotional Title is amusingly long and should be ellipsized if it's too long",
                secondaryTitle = "Secondary Title is also quite long and should be ellipsized if it's too long",
            ).toProps(),
            onClicked = {},
        )
    }
}
