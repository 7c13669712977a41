/*
 * Pairs a shortcut kind, TrackedEvent or UpcomingTicket, with an optional ShortcutInfo.
 */
package com.galrotro.android.shortcuts

import android.content.pm.ShortcutInfo

import arrow.core.Option

data class DynamicShortcut(
  val type: Type,
  val shortcut: Option<ShortcutInfo>
) {

  sealed class Type {
    object TrackedEvent : Type()
    object UpcomingTicket : Type()
  }
}
