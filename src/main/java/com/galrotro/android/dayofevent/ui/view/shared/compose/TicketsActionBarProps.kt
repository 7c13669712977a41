/*
 * Describes a tickets action bar: an immutable list of actions, one icon tint and a background
 * choice.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

public data class TicketsActionBarProps(
    val actions: ImmutableList<Action>,
    val iconTint: Color,
    val backgroundColor: TicketsActionBarBackground,
)
