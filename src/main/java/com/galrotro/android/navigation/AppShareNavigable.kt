/*
 * Builds plain-text send intents for events and performers and shows them in a system chooser.
 * Event text is formatted from the title, venue and date, then truncated so that the wrapper, the
 * text and the share URL together stay within a fixed length. Performer messages fill named
 * placeholders in a resource string. The show methods defer their work to the queue, while
 * shareEvent can also be called directly with an activity.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.Intent
import com.galrotro.android.R
import com.galrotro.android.StringReplaceBuilder
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.constants.Constants
import com.galrotro.android.utilities.EventSharingHelper
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.contract.navigation.PerformerShareNavigable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

/**
 * One instance serves performer and event sharing. Each share sheet is shown from the activity the
 * queue holds, and asks for the review prompt once the chooser has started.
 */
class AppShareNavigable(
    val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
    val eventSharingHelper: EventSharingHelper,
    val reviewPromptRequester: ReviewPromptTriggerInitializer,
) : PerformerShareNavigable, EventShareNavigable {

    override fun showEventShareSheet(event: Event) {
        // Defers to shareEvent once the queue supplies an activity.
        legacyActivityNavigationQueue.post { activity -> shareEvent(activity, event) }
    }

    override fun shareEvent(activity: Activity, event: Event) {
        val eventDateFormatter = activity.getViewComponent().eventDateFormatter
        val intent = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            activity.getString(R.string.sharing_subject_title_fmt, event.title, eventDateFormatter.getEventDayDateTime(activity, event)),
        )
        val shareUrl = eventSharingHelper.shareUrl(event)
        val wrapperFormat = activity.getString(R.string.sharing_event_social_wrapper_fmt)
        // Length of the wrapper text without its two placeholders, counted as space the final
        // message always uses. A 40-character share URL plus 10 wrapper characters reserves 50 of the 280.
        val reservedLength = shareUrl.length + wrapperFormat.replace("%1\$s", "").replace("%2\$s", "").length
        var eventText = activity.getString(
            R.string.sharing_event_social_fmt,
            event.title,
            event.venueName,
            event.venueCity,
            event.venueState,
            eventDateFormatter.getEventDayDateTime(activity, event),
        )
        // Truncates the event text so the whole share message fits in 280 characters
        if (eventText.length + reservedLength > MAX_SHARE_LENGTH) {
            val truncatedFormat = activity.getString(R.string.sharing_event_social_wrapper_truncated_fmt)
            // Keeps 280 minus the reserved length minus the truncated wrapper's own characters.
            // With 50 reserved and a one-character truncated wrapper, 229 characters stay, the
            // truncated text is 230 long, and the final message is exactly 280.
            eventText = String.format(
                truncatedFormat,
                eventText.substring(0, MAX_SHARE_LENGTH - (truncatedFormat.replace("%1\$s", "").length + reservedLength)),
            )
        }
        // The event text fills the first placeholder and the URL the second, the same two
        // placeholders stripped when the reserved length was counted.
        intent.putExtra(Intent.EXTRA_TEXT, String.format(wrapperFormat, eventText, shareUrl))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_event)))
        reviewPromptRequester.requestReviewPrompt()
    }

    override fun showPerformerShareSheet(performer: Performer) {
        // The performer URL appends the performer id as a path segment to the performer base URI.
        legacyActivityNavigationQueue.post { activity ->
            val performerUrl = Constants.HttpUris.PERFORMER.buildUpon()
                .appendPath(performer.id.toString())
                .build()
                .toString()
            // Falls back to the full name when there is no short name, and the subject, message
            // and chooser title all use the chosen name.
            val performerName = performer.shortName ?: performer.name
            // Fills the named placeholders performer_name and performer_url in the resource text
            // instead of using positional format arguments.
            val shareMessage = StringReplaceBuilder.from(R.string.share_performer_share_message, activity).apply {
                replace("performer_name", performerName)
                replace("performer_url", performerUrl)
            }.build().toString()
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_performer_subject, performerName))
                putExtra(Intent.EXTRA_TEXT, shareMessage)
            }
            activity.startActivity(
                Intent.createChooser(intent, activity.getString(R.string.share_performer_sheet_title, performerName)),
            )
            reviewPromptRequester.requestReviewPrompt()
        }
    }

    private companion object {
        /**
         * Upper bound on the whole event share text, wrapper and URL included.
         */
        const val MAX_SHARE_LENGTH = 280
    }
}
