package com.galrotro.android.notificationhub.core.model

/**
 * Domain model representing an Iterable in-app inbox message (notification).
 */
data class HubMessage(
  val id: String,
  val title: String?,
  val body: String?,
  val imageUrl: String?,
  val createdAtMillis: Long?,
  val isRead: Boolean,
  val deepLink: String?,
  val type: HubMessageType?,
  /**
   * Iterable's numeric message type ID.
   */
  val messageTypeId: Long?,
  val promoCode: String?,
  // --- Campaign metadata ---
  val campaignId: Long?,
  val campaignCategory: String?,
  val campaignType: String?,
  val campaignName: String?
)

/**
 * Sorts messages by [HubMessage.createdAtMillis], newest first, with messages
 * lacking a timestamp placed last.
 */
fun List<HubMessage>.sortedNewestFirst(): List<HubMessage> =
  sortedWith(compareBy(nullsLast(reverseOrder())) { it.createdAtMillis })
