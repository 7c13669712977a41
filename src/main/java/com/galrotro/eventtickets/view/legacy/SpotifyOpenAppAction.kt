/*
 * Handles a tap on the Spotify widget's open control. It tracks an OPEN_SPOTIFY click for the
 * widget, and if a url was passed, it asks the presenter's day-of-event navigator to go to the
 * SpotifyOpenApp screen with that url. Nothing runs when the factory has no listener, and the
 * presenter is cast to EventTicketsPresenterImpl only when a url is present.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

class SpotifyOpenAppAction(
    private val factory: EventTicketsItemSpecFactory,
    private val spotifyWidgetData: WidgetData
) : Function1<String?, Unit> {
    override fun invoke(url: String?) {
        (factory.listener as EventTicketsFragmentListener?)?.let { listener ->
            listener.fragment.let { fragment ->
                val spotifyWidget = spotifyWidgetData.widget
                // Tracking comes before the url check, so the click is recorded even when url is
                // null and no navigation follows.
                fragment.analytics.track(
                    TsmUserTicketsActionClick(
                        TsmEnumUserTicketsActionActivityType.OPEN_SPOTIFY,
                        TsmEnumUserTicketsActionItemType.WIDGET
                    ).apply {
                        // Here the event id comes from the widget data as a string. toLongOrNull
                        // gives null for a missing or non-numeric id, so "123" becomes 123 and
                        // "abc" becomes null.
                        event_id = spotifyWidgetData.eventId?.toLongOrNull()
                        widget_id = spotifyWidget.id
                        version_id = spotifyWidget.version
                        configuration_id = spotifyWidget.configurationId?.toLong()
                        configuration_name = spotifyWidget.configurationName
                    }
                )

                // open spotify deep link
                if (url != null) {
                    (fragment.presenter as EventTicketsPresenterImpl).dayOfEventNavigator.navigate(
                        DayOfEventScreen.Activity.SpotifyOpenApp(url = url)
                    )
                }
            }
        }
    }
}
