package com.galrotro.android.notificationhub.core.model

/**
 * Kind of a hub message, taken from its Iterable message type id.
 */
enum class HubMessageType {
  DISCOUNT,
  MARKETING,
  TRANSACTIONAL,
}
