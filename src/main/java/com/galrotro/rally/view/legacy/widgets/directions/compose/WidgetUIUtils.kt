/*
 * Builds fixed MapWidgetViewProps instances that differ only in their Lyft data. There is a base
 * props with no Lyft section, and copies that carry either a fully populated Lyft block or one
 * without its token, partner id and image. Every value is created once, when the object is first
 * accessed. All callbacks in the base props do nothing, and its listener is null.
 */
package com.galrotro.rally.view.legacy.widgets.directions.compose

import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetViewProps

object WidgetUIUtils {
    private val lyft1 = WidgetsResponse.Widget.Directions.Data.Lyft(
        token = "Dummy Lyft Static Access Token",
        partnerId = "u12345",
        title = "Need a ride to the event?",
        subtitle = "Grab a Lyft ride and get to your seats faster.",
        departureLocation = WidgetsResponse.Widget.Directions.Data.Lyft.Location(
            name = "Ticketville Sandbox",
            location = LatLonLocation(
                latitude = 40.72776,
                longitude = -73.259956
            ),
            postalCode = null,
        ),
        image = GenericContent.Item.ItemImage(
            type = GenericContent.Type.IMAGE,
            label = null,
            hasBeenViewed = false,
            image = GenericContent.Item.ItemImage.Image(
                accessibilityText = "Lyft car",
                uri = "https://uploads.ticketville.example/day_of_event/widgets/directions_lyft.png",
                colors = null
            )
        ),
        buttons = null
    )

    /**
     * Keeps lyft1's title, subtitle and departure location but nulls the token, partner id and
     * image, giving the reduced Lyft variant.
     */
    private val lyft2 = lyft1.copy(token = null, partnerId = null, image = null)

    val props = MapWidgetViewProps(
        staticMapUrl = "https://maps.googleapis.com/maps/api/staticmap?center=123+main+street+springfield&zoom=15&size=640x640&key=PREVIEW_KEY",
        lyft = null,
        enableScrollZoom = false,
        setDefaultMapCamera = false,
        venueName = "Ticketville Sandbox",
        listener = null,
        walkingDirections = null,
        onMapClicked = {},
        onMapReady = {},
        onWalkingDirectionsClicked = {},
    )

    /**
     * Each case copies the base props, so only its lyft field differs from props.
     */
    val lyft1Case = props.copy(lyft = lyft1)
    val lyft2Case = props.copy(lyft = lyft2)
    val lyft1Case2 = props.copy(lyft = lyft1)
    val lyft2Case2 = props.copy(lyft = lyft2)
}
