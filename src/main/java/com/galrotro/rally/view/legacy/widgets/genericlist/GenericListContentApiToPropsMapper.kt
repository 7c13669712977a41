/*
 * Converts a GenericList widget response into GenericListProps for the list UI. map copies the
 * banner's image URL and titles, passes the view-more behavior through, and hands the items to
 * mapItems. mapItems walks the items depth first, expanding each nested ListItem in place and
 * turning each RowItem into one row. The tracking callback is not called while mapping. It is
 * captured in each row that has an event tracking id and runs later, when that row's tracking is
 * invoked.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.BannerProps
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.RowItem
import com.galrotro.rally.view.legacy.widgets.genericlist.util.convertTitleModelToProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object GenericListContentApiToPropsMapper {
    fun map(
        list: WidgetsResponse.Widget.GenericList,
        trackingCallback: suspend (Long) -> Boolean,
        viewMoreBehavior: GenericListProps.ViewMoreBehavior,
    ): GenericListProps {
        // Item order follows the response, and an empty items list gives empty props items.
        val items = list.items.toImmutableList().mapItems(trackingCallback)
        // imageUrl is null when the banner has no image or the image has no url, and subtitle
        // stays null when there is no secondary title.
        return GenericListProps(
            bannerProps = list.banner.let { banner ->
                BannerProps(
                    imageUrl = banner.value.image?.url?.url,
                    title = banner.value.primaryTitle.toImmutableList(),
                    subtitle = banner.value.secondaryTitle?.toImmutableList(),
                )
            },
            items = items,
            viewMoreBehavior = viewMoreBehavior
        )
    }

    // Flattens nested list items into a single list of row items.
    fun ImmutableList<WidgetsResponse.Widget.GenericList.Item>.mapItems(
        trackingCallback: suspend (Long) -> Boolean,
    ): ImmutableList<RowItem> {
        val immutableItems = this.toImmutableList()
        val rowItems = mutableListOf<RowItem>()

        immutableItems.forEach { item ->
            rowItems += when (item) {
                is WidgetsResponse.Widget.GenericList.Item.ListItem -> {
                    // Recursion splices the nested rows in place at any depth. For example, [Row
                    // A, List[Row B, List[Row C]], Row D] becomes [A, B, C, D].
                    item.items.toImmutableList().mapItems(trackingCallback)
                }
                is WidgetsResponse.Widget.GenericList.Item.RowItem -> {
                    listOf(
                        RowItem(
                            image = item.value.image?.let { image ->
                                image.url?.let { url ->
                                    RowItem.Image(
                                        url = url,
                                        shape = when (image.mask) {
                                            // A null mask still gives an image, just with no
                                            // shape, while a missing image or url gives no image
                                            // at all.
                                            GenericContent.Item.ItemImage.Image.Mask.CIRCLE -> RowItem.Image.Shape.Circle
                                            GenericContent.Item.ItemImage.Image.Mask.ROUNDED_RECTANGLE -> RowItem.Image.Shape.RoundedRectangle
                                            null -> null
                                        }
                                    )
                                }
                            },
                            primaryTitles = item.value.primaryTitle.convertTitleModelToProps(),
                            secondaryTitles = item.value.secondaryTitle.convertTitleModelToProps(),
                            action = item.value.action,
                            tracking = item.value.secondaryAction
                                ?.let { it as? WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction.TrackAction }
                                ?.action
                                ?.let { it.meta as? GenericContent.Item.ItemAction.Action.Meta.TrackingMeta }
                                ?.item
                                ?.let { it as? GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem }
                                ?.id
                                ?.let { id ->
                                    RowItem.Tracking.WithTracking(id) {
                                        // Runs only when the row's tracking is invoked, and
                                        // returns the callback's Boolean for the captured id. Rows
                                        // whose secondary action is not a TrackAction with
                                        // TrackingMeta holding an EventTrackingItem get
                                        // NoTracking.
                                        trackingCallback(id)
                                    }
                                } ?: RowItem.Tracking.NoTracking
                        )
                    )
                }
            }
        }

        return rowItems.toImmutableList()
    }
}
