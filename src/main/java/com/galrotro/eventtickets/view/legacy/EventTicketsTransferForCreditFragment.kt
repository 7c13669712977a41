/*
 * Shows a bottom sheet that offers to transfer an event's tickets for credit, and records
 * analytics when the offer is shown, accepted or dismissed. The event id and bucket come lazily
 * from the fragment arguments, and the tracker is injected in onCreate. Accepting tracks the
 * accept, notifies the listener and closes the sheet. Both the decline button and cancelling the
 * dialog go through onOfferDecline, which tracks a dismiss and closes the sheet.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.eventtickets.view.databinding.FragmentTransferForCreditBinding
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.utilities.Bundles
import com.galrotro.domain.view.extensions.observeShownEventsForAnalytics
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsTransferListener
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType.PROMOTION
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin.EVENT_TICKETS
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.java.tracker.TsmUserPromptShow
import javax.inject.Inject

class EventTicketsTransferForCreditFragment : GalroTroBottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: ActionTracker

    /**
     * This is read on first use, so the arguments must carry the event id before any tracking
     * event fires.
     */
    private val eventId: String by lazy {
        Bundles.requireString(requireArguments(), EXTRA_EVENT_ID)
    }

    /**
     * valueOf throws IllegalArgumentException if the stored string is not exactly the name of a
     * TransferForCreditBucket constant.
     */
    private val transferForCreditFlag: EventTicketsFragment.TransferForCreditBucket by lazy {
        EventTicketsFragment.TransferForCreditBucket.valueOf(Bundles.requireString(requireArguments(), EXTRA_TFC_BUCKET))
    }

    /**
     * This is nullable. If it is unset, accepting still tracks the event and dismisses the sheet,
     * but nobody is notified.
     */
    var listener: EventTicketsTransferListener? = null

    /**
     * The show-tracking lambda is registered before super.onAttach. It reads analytics, which is
     * injected only in onCreate, so the lambda must not run before that point.
     */
    override fun onAttach(context: Context) {
        observeShownEventsForAnalytics {
            analytics.track(
                TsmUserPromptShow(PROMOTION).apply {
                    this.event_id = eventId
                    ui_origin = EVENT_TICKETS
                }
            )
        }

        super.onAttach(context)
    }

    /**
     * Cancelling by back press or an outside tap counts as a decline, so it also records a dismiss
     * event.
     */
    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        onOfferDecline()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (GalroTroDaggerUtils.getMainComponent(requireContext(), null) as Injector).inject(this)
    }

    /**
     * The sheet opens fully expanded. Because skipCollapsed is true, a swipe down hides it instead
     * of stopping at the collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): GalroTroBottomSheetDialog {
        return GalroTroBottomSheetDialog(requireContext()).apply {
            onBottomSheetBehaviorCreated = {
                it.skipCollapsed = true
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentTransferForCreditBinding.inflate(inflater, container, false)
        binding.composeEntrypoint.setContent {
            TransferCreditsBottomSheetScreen(
                onAcceptOffer = {
                    analytics.track(
                        TsmUserPromptAccept(PROMOTION).apply {
                            this.event_id = eventId
                            display_value = context?.getString(R.string.send_tickets_now)
                            ui_origin = EVENT_TICKETS
                        }
                    )
                    listener?.onAcceptTransferForCredit()
                    dismiss()
                },
                onDeclineOffer = ::onOfferDecline,
                transferForCreditFlag = transferForCreditFlag
            )
        }
        return binding.root
    }

    /**
     * This is shared by the decline button and onCancel, so both paths produce identical dismiss
     * analytics.
     */
    fun onOfferDecline() {
        analytics.track(
            TsmUserPromptDismiss(PROMOTION).apply {
                this.event_id = eventId
                display_value = context?.getString(R.string.no_thanks)
                ui_origin = EVENT_TICKETS
            }
        )
        dismiss()
    }

    /**
     * These are the argument keys. The caller must put both strings in the arguments before the
     * fragment is shown.
     */
    companion object {
        private const val EXTRA_EVENT_ID = "arg_event_id"
        private const val EXTRA_TFC_BUCKET = "tfc"
    }

    /**
     * The main component is cast to this interface, so the cast throws ClassCastException if the
     * component does not implement it.
     */
    interface Injector {
        fun inject(fragment: EventTicketsTransferForCreditFragment)
    }
}
