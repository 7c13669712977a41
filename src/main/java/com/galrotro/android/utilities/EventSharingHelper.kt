/*
 * Builds an event's share link on the production base URL and puts the event's title and that link
 * into string resources to make share text.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.net.Uri
import com.galrotro.domain.common.model.event.Event
import com.galrotro.networking.di.environment.ApiEnvironment

public class EventSharingHelper(
    private val apiEnvironment: ApiEnvironment.Prod
) {

    internal fun shareUrl(event: Event): String {
        // buildUpon keeps any path already on the base URL and appends the segments after it, so
        // event id 42 ends in /e/events/42.
        return Uri.parse(apiEnvironment.galroTroBaseUrl.toString())
            .buildUpon()
            .appendPath("e")
            .appendPath("events")
            .appendPath(event.id.toString())
            .build()
            .toString()
    }

    /**
     * Short share text: the event's title and its share link.
     */
    internal fun getTweetBody(context: Context, event: Event?): String {
        // A null event passes null for both the title and the link instead of failing.
        return context.getString(com.galrotro.android.R.string.share_event_tweet_body, event?.title, event?.let { shareUrl(it) })
    }

    companion object {
        /**
         * The mail subject names the event.
         */
        internal fun getEmailSubject(context: Context, event: Event?): String {
            return context.getString(com.galrotro.android.R.string.share_event_email_subject, event?.title)
        }
    }
}
