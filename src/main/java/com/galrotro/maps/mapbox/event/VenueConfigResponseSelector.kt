/*
 * Returns a VenueConfigsResponse's second component by delegating to its component2 reference.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.api.model.response.VenueConfigsResponse

internal object VenueConfigResponseSelector :
    (VenueConfigsResponse) -> Any? by VenueConfigsResponse::component2
