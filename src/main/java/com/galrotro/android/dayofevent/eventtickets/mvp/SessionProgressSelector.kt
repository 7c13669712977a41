/*
 * Selects the session initialization progress from the presentation props, typed loosely as Any?.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation

internal object SessionProgressSelector : (VenueCommercePresentation.Props) -> Any? {
    override fun invoke(props: VenueCommercePresentation.Props) = props.sessionInitializationProgress
}
