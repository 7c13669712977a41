package com.galrotro.domain.common.model.venue.commerce

/**
 * Where a venue commerce session was started from; analytics maps each value to its ui_origin.
 */
enum class SessionOrigin {
    BROWSE,
    DEEP_LINK,
    EVENT_TICKETS,
    MY_TICKETS,
    NOTIFICATION,
}
