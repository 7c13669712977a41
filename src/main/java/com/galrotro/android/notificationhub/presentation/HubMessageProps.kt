package com.galrotro.android.notificationhub.presentation

/**
 * tile is Photo when the message has an image URL and Placeholder otherwise.
 */
internal data class HubMessageProps(
    val id: String,
    val title: String?,
    val body: String?,
    val tile: MessageTile,
    /** Null when the message has no creation time. */
    val age: RelativeAge?,
    val isNew: Boolean,
    /** Null when the message has no promo code. */
    val claim: ClaimProps?,
    /** The claim or retry action for a claimable or failed claim; otherwise set only when there is a deep link and no claim affordance. */
    val onClick: (() -> Unit)?,
    val onDismiss: () -> Unit,
)
