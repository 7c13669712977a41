/*
 * Bundles the event, ticket group, optional header image and signed-in user that a ticket carousel
 * screen needs, as one argument object.
 */
package com.galrotro.android.contract

import android.os.Parcelable
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * It can be passed as an Android Parcel or through kotlinx serialization; uiOrigin defaults to
 * null, so callers may omit it.
 */
@Parcelize
@Serializable
data class GlowupTicketsCarouselArgs(
    val eventId: EventId,
    val ticketGroupId: String,
    val headerImageUrl: String?,
    val authUser: AuthUser,
    val uiOrigin: TsmEnumUserTicketsTicketUiOrigin? = null,
) : Parcelable
