package com.galrotro.eventtickets.view

import androidx.compose.runtime.Stable

@Stable
interface EventTicketsSupportsNotifications {
}
