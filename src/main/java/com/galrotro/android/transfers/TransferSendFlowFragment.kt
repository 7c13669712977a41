/*
 * Bottom sheet that hosts the transfer send flow in a child container. On first creation it reads
 * the event id, ticket ids and page view id from its arguments and adds a recipient fragment on
 * the child back stack. Its context is wrapped in the SDK theme so its views inflate themed, and
 * back presses pop the child stack before dismissing the sheet.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.galrotro.android.R
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.domain.common.constraint.PageViewId

class TransferSendFlowFragment : GalroTroBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored child fragment is kept by the child fragment manager.
        if (savedInstanceState != null) return

        // Without arguments no child is added, leaving the container empty.
        arguments?.let { args ->
            val eventId = args.getLong("eventId")
            // Missing ticket ids become an empty set, and duplicates collapse into one entry.
            val ticketIds = args.getStringArray("ticketIds")?.toSet().orEmpty()
            val pageViewId = args.getParcelable<PageViewId>("pageViewId")?.value

            val transferRecipientFragment = TransferRecipientFragment().apply {
                arguments = bundleOf(
                    "args" to TransferRecipientFragment.Args(
                        eventId = eventId,
                        ticketIds = ticketIds,
                        pageViewId = pageViewId
                    )
                )
            }

            childFragmentManager.commit {
                add(
                    R.id.sg_fragment_container,
                    transferRecipientFragment,
                    TAG
                )
                addToBackStack(TAG)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning with requireContext picks up the themed wrapper returned by getContext.
        val themedInflater = inflater.cloneInContext(requireContext())
        return themedInflater.inflate(R.layout.sg_transfer_send_flow_fragment, container, false)
    }

    /**
     * Each call builds a new wrapper, and a null context before attach stays null.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let {
            ContextThemeWrapper(
                it,
                SdkTheme.requireTheme()
            )
        }
    }

    override fun onCreateDialog() = super.onCreateDialog().apply {
        onBackPressListener = {
            if (!childFragmentManager.popBackStackImmediate()) {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Used as both the child fragment tag and its back stack entry name.
         */
        internal const val TAG = "com.galrotro.android.transfers.TransferSendFlowFragment"
    }
}
