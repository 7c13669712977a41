/*
 * Builds a share-sheet chooser intent from party details and reports whether the launched activity
 * came back with RESULT_OK. createIntent hands off to getIntent in the companion object. getIntent
 * fills subject and message string templates by replacing named placeholders with the host
 * identifier, the event title and the share URL. formatLabelValueWithoutSeparator composes the
 * event title from the primary, secondary-prefix and secondary parts. Both companion functions can
 * also be called directly, without going through the contract.
 */
package com.galrotro.parties.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.activity.result.contract.ActivityResultContract
import com.galrotro.android.R
import com.galrotro.android.StringReplaceBuilder
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams

public class SharePartyActivityResultContract : ActivityResultContract<SharePartyEffectsProviderParams, Boolean>() {

    override fun createIntent(
        context: Context,
        input: SharePartyEffectsProviderParams,
    ): Intent = getIntent(context, input)

    /**
     * The returned intent data is ignored. Any result code other than RESULT_OK, such as a
     * cancelled sheet, yields false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }

    companion object {

        /**
         * Uses the combined format resource only when both parts are non-empty. If one part is
         * null or empty, the other is returned as it is, and null comes back when both are. For
         * example, label "A" with value "" gives "A".
         */
        fun formatLabelValueWithoutSeparator(
            resources: Resources,
            label: String?,
            value: String?,
        ): String? {
            return when {
                !label.isNullOrEmpty() || !value.isNullOrEmpty() -> {
                    when {
                        !label.isNullOrEmpty() && !value.isNullOrEmpty() -> {
                            resources.getString(
                                R.string.share_party_event_title_label_value_format_without_separator,
                                label,
                                value,
                            )
                        }

                        !label.isNullOrEmpty() -> label
                        else -> value
                    }
                }
                else -> null
            }
        }

        fun getIntent(
            context: Context,
            params: SharePartyEffectsProviderParams,
        ): Intent {
            val subjectBuilder = StringReplaceBuilder.from(R.string.share_party_sheet_subject, context)
            subjectBuilder.replace("host_identifier", params.hostIdentifier)
            val subject: String = subjectBuilder.build().toString()

            // The inner call joins secondaryPrefix and secondary first, and its result becomes the
            // value for primary. For example, primary "P", prefix null and secondary "S" give an
            // inner "S" and then the format of "P" with "S". A null eventTitle leaves title null.
            val title = params.eventTitle?.let {
                formatLabelValueWithoutSeparator(
                    resources = context.resources,
                    label = it.primary,
                    value = formatLabelValueWithoutSeparator(
                        resources = context.resources,
                        label = it.secondaryPrefix,
                        value = it.secondary,
                    ),
                )
            }

            val messageBuilder = StringReplaceBuilder.from(R.string.share_party_sheet_message, context)
            messageBuilder.replace("host_identifier", params.hostIdentifier)
            messageBuilder.replace("event_name", title)
            messageBuilder.replace("share_url", params.shareUrl)
            val message: String = messageBuilder.build().toString()

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sendIntent.putExtra(Intent.EXTRA_TEXT, message)

            // Wrapping the send intent in a chooser with a null title lets the user pick the
            // target app each time the sheet is shown.
            return Intent.createChooser(sendIntent, null)
        }
    }
}
