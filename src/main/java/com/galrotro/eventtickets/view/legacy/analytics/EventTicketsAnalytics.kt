/*
 * Marker analytics interface for event tickets that adds nothing to GenericContentAnalytics.
 */
package com.galrotro.eventtickets.view.legacy.analytics

import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics

interface EventTicketsAnalytics : GenericContentAnalytics
