/*
 * Builds a plain-text share sheet for a party and reports whether the user completed it.
 * createIntent fills localized templates with the host, ticket count, event title, venue name and
 * link, then wraps an ACTION_SEND intent in a chooser. The template with location is used only
 * when a venue name exists. parseResult turns the result code into a Boolean, and the private
 * helper merges the parts of a title.
 */
package com.galrotro.parties.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.activity.result.contract.ActivityResultContract
import com.galrotro.android.R
import com.galrotro.android.StringReplaceBuilder
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.rally.Venue
import javax.inject.Inject

class SharePartyActivityResultContract @Inject constructor(
) : ActivityResultContract<SharePartyActivityResultContract.Params, Boolean>() {

    override fun createIntent(context: Context, input: Params): Intent {
        val subject = StringReplaceBuilder.from(R.string.share_party_sheet_subject, context)
            .replace("host_identifier", input.hostIdentifier)
            .build()
            .toString()

        // The title parts nest: secondaryPrefix and secondary are merged first, and that result is
        // then joined to primary. A null title leaves eventName null. For example, with primary
        // null, an empty prefix and secondary "Night 2", eventName is just "Night 2".
        val eventName = input.eventTitle?.let {
            formatLabelValueWithoutSeparator(
                resources = context.resources,
                label = it.primary,
                value = formatLabelValueWithoutSeparator(
                    context.resources,
                    label = it.secondaryPrefix,
                    value = it.secondary
                )
            )
        }

        val eventLocation = input.eventVenue?.name
        val shareUrl = input.shareUrl
        // The template is chosen by the venue name alone, so a venue whose name is null also takes
        // the shorter template.
        val text = if (eventLocation != null) {
            StringReplaceBuilder.from(R.string.parties_share_message_format, context)
                .replace("host_identifier", input.hostIdentifier)
                .replace("num_tickets", input.numTickets.toString())
                .replace("event_name", eventName)
                .replace("event_location", eventLocation)
                .replace("share_url", shareUrl)
                .build()
                .toString()
        } else {
            StringReplaceBuilder.from(R.string.parties_share_message_format_without_location, context)
                .replace("host_identifier", input.hostIdentifier)
                .replace("num_tickets", input.numTickets.toString())
                .replace("event_name", eventName)
                .replace("share_url", shareUrl)
                .build()
                .toString()
        }

        return Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }.let {
            // Wrapping the intent in a chooser with a null title makes the system show its app
            // picker each time instead of using a remembered default app.
            Intent.createChooser(it, null)
        }
    }

    /**
     * Only RESULT_OK counts as shared, and any other code, including a cancel, gives false. The
     * returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }

    data class Params(
        val shareUrl: String,
        val hostIdentifier: String,
        val eventTitle: TitleMetadata?,
        val eventVenue: Venue?,
        val numTickets: Int,
    )

    private companion object {
        // Joins label and value without a separator, falling back to whichever one is non-empty
        fun formatLabelValueWithoutSeparator(
            resources: Resources,
            label: String?,
            value: String?,
        ): String? {
            // For example, label "Concert" with value null returns "Concert", and two empty values
            // return null. When both are present, they go through the format resource in the order
            // label, then value.
            return when {
                label.isNullOrEmpty() && value.isNullOrEmpty() -> null
                label.isNullOrEmpty() -> value
                value.isNullOrEmpty() -> label
                else -> resources.getString(R.string.share_party_event_title_label_value_format_without_separator, label, value)
            }
        }
    }
}
