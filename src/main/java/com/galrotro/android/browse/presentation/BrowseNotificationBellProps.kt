/*
 * Carries the bell's unread count and its click callback.
 */
package com.galrotro.android.browse.presentation

data class BrowseNotificationBellProps(
  val unreadCount: Int,
  val onBellClicked: () -> Unit
)
