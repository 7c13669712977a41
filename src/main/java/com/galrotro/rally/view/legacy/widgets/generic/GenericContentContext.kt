package com.galrotro.rally.view.legacy.widgets.generic

import com.galrotro.domain.common.model.widgets.WidgetsResponse

/**
 * Identifies where generic content is shown. Only Widgets carries data: the widget and an optional
 * event id.
 */
sealed class GenericContentContext {
    /**
     * Represents a GenericContentContext for Additional Info
     */
    internal class AdditionalInfo : GenericContentContext()

    /**
     * Represents a GenericContentContext for Pickup Details
     */
    internal class PickupDetails : GenericContentContext()

    internal class OrderStatusHeader : GenericContentContext()

    internal class OrderStatusDetails : GenericContentContext()

    /**
     * Represents a GenericContentContext for Widgets for given event
     */
    internal data class Widgets(
        val widget: WidgetsResponse.Widget,
        val eventId: String?,
    ) : GenericContentContext()
}
