/*
 * Names the widget a user tapped, passed to EventTicketsAnalytics.onClickWidget.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

enum class WidgetClickType {
    SPOTIFY, SNAPCHAT, LYFT
}
