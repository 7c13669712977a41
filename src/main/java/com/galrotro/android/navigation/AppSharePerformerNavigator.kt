/*
 * Opens the system share sheet for a performer. A block posted to the legacy Activity queue builds
 * a performer web link and a message from a string template. It then starts a chooser around a
 * plain-text send intent.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.Intent
import com.galrotro.android.R
import com.galrotro.android.constants.Constants
import com.galrotro.android.StringReplaceBuilder
import com.galrotro.contract.navigation.SharePerformerNavigable
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

class AppSharePerformerNavigator(
    private val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>
) : SharePerformerNavigable {

    override fun showPerformerShareSheet(performer: Performer) {
        // The block runs with the Activity the queue hands over. The link is the PERFORMER base
        // URI with the performer id appended as one path segment, so id 42 gives .../42.
        legacyActivityNavigationQueue.post { activity ->
            val performerUrl = Constants.HttpUris.PERFORMER.buildUpon()
                .appendPath(performer.id.toString())
                .build()
                .toString()

            // The short name wins when present, and the full name is used only when shortName is
            // null. The chosen name feeds the subject, the message and the chooser title alike.
            val performerName = performer.shortName ?: performer.name
            // The message resource is a template whose performer_name and performer_url markers
            // are replaced before build() produces the final text.
            val sb = StringReplaceBuilder(
                activity.resources.getString(R.string.share_performer_share_message)
            ).apply {
                replace("performer_name", performerName)
                replace("performer_url", performerUrl)
            }.build()

            val sendIntent = Intent()
                .apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.getString(
                            R.string.share_performer_subject,
                            performerName
                        )
                    )
                    putExtra(Intent.EXTRA_TEXT, sb.toString())
                    type = "text/plain"
                }

            // Wrapping the send intent in a chooser shows the share sheet, titled with the
            // performer's name.
            activity.startActivity(
                Intent.createChooser(
                    sendIntent,
                    activity.getString(
                        R.string.share_performer_sheet_title,
                        performerName
                    )
                )
            )
        }
    }
}
