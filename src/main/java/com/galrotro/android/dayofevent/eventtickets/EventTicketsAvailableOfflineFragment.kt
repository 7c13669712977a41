/*
 * Shows a bottom sheet with a headline, a markdown body and a continue button that dismisses it.
 * The companion's show() looks up the sheet by a fixed tag and shows it only when it is not
 * already added.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

/**
 *  A bottom sheet explaining that event tickets are available offline
 */
class EventTicketsAvailableOfflineFragment : GalroTroBottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val root = inflater.inflate(R.layout.event_tickets_available_offline_layout, container, false)
        // The !! makes a layout without this view fail at once with a NullPointerException.
        val bodyTextView = root.findViewById<MarkdownTextViewLayout>(R.id.event_tickets_available_offline_body_markdown_textview)!!
        val continueButton = root.findViewById<GalroTroButton>(R.id.event_tickets_available_offline_continue_button)!!
        val headlineTextView = root.findViewById<GalroTroTextView>(R.id.event_tickets_available_offline_headline_textview)!!

        continueButton.setOnClickListener { dismiss() }

        // getText keeps any styling in the headline string, while the body goes to setMarkdown as
        // plain text.
        headlineTextView.text = resources.getText(R.string.ecosystem_event_tickets_available_offline_headline)
        bodyTextView.setMarkdown(resources.getString(R.string.ecosystem_event_tickets_available_offline_body))

        return root
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val fragmentTag = "EventTicketsAvailableOfflineFragment"

            // Make sure we aren't adding the same fragment
            (fragmentManager.findFragmentByTag(fragmentTag) as? EventTicketsAvailableOfflineFragment ?: EventTicketsAvailableOfflineFragment())
                .apply {
                    if (!isAdded) {
                        show(fragmentManager, fragmentTag)
                    }
                }
        }
    }
}
