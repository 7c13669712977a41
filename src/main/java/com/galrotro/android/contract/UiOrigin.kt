package com.galrotro.android.contract

import kotlinx.serialization.Serializable

/**
 * The screen a ticket sale was started from.
 */
@Serializable
enum class UiOrigin {
    EVENT_TICKET,
    MY_TICKETS,
}
