/*
 * An empty holder class that declares no members or behaviour.
 */
package com.galrotro.eventtickets.view.legacy.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class EventTicketsAnalyticsUtils
