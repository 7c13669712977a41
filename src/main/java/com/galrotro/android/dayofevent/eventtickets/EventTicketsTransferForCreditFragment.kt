/*
 * Shows a bottom-sheet offer to transfer tickets for credit, driven by an event id and an
 * experiment bucket name read from the fragment arguments. onCreate injects the tracker, onAttach
 * registers a show-event callback, and onCreateDialog forces the sheet open fully. onCreateView
 * binds the required views, picks icon and copy per bucket, and wires the buttons. Send tracks an
 * accept event, notifies the listener and dismisses. The not-now button and a cancel both go
 * through onOfferDecline, which tracks a dismiss event and dismisses.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment.TransferForCreditBucket
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.ui.widgets.KeylineView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.Bundles
import com.galrotro.domain.view.extensions.observeShownEventsForAnalytics
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.java.tracker.TsmUserPromptShow
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EventTicketsTransferForCreditFragment :
    GalroTroBottomSheetDialogFragment() {
    companion object {
        /**
         * Host callback, invoked only from the send button, before the sheet dismisses itself.
         */
        interface Listener {
            fun onClickSend()
        }
    }

    /**
     * Read lazily on first use, so the arguments must already hold "event_id" when tracking or
     * view creation first touches it.
     */
    private val eventId: String by lazy { Bundles.requireString(requireArguments(), "event_id") }

    /**
     * The bucket is passed as a constant name under "tfc"; valueOf throws IllegalArgumentException
     * for a name that matches no constant.
     */
    private val transferForCreditFlag: EventTicketsFragment.TransferForCreditBucket by lazy {
        EventTicketsFragment.TransferForCreditBucket.valueOf(Bundles.requireString(requireArguments(), "tfc"))
    }

    /**
     * Set by the host; when null, send still tracks and dismisses. It is a plain field, so a
     * recreated fragment starts with it null.
     */
    var listener: Listener? = null

    /**
     * Filled by inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: ActionTracker

    override fun onCreateDialog(savedInstanceState: Bundle?): GalroTroBottomSheetDialog {
        val dialog = GalroTroBottomSheetDialog(requireContext(), com.galrotro.android.ui.R.style.ThemeOverlay_GalroTro_BottomSheetDialog)
        // Runs once the behavior exists and sets it to expanded, so the sheet opens at full height
        // rather than a partial one.
        dialog.onBottomSheetBehaviorCreated = {
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * The main component is cast to this in onCreate, so that component must implement it or the
     * cast throws ClassCastException.
     */
    interface Injector {
        fun inject(fragment: EventTicketsTransferForCreditFragment)
    }

    override fun onAttach(context: Context) {
        // Each time this callback fires it tracks a PROMOTION show event tagged with this event id
        // and the event-tickets origin.
        observeShownEventsForAnalytics {
            analytics.track(
                TsmUserPromptShow(TsmEnumUserPromptPromptType.PROMOTION)
                    .apply {
                        event_id = eventId
                        ui_origin = TsmEnumUserPromptUiOrigin.EVENT_TICKETS
                    },
            )
        }

        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling (for example by back or an outside tap) is tracked exactly like pressing not
        // now.
        onOfferDecline()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Populates analytics; every tracking call below depends on this having run.
        requireContext()
            .let { GalroTroDaggerUtils.getMainComponent(it, null) as Injector }
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.sge_tickets_dialog_transfer_for_credit, container, false)

        // Returns Nothing, so it can sit on the right of each ?: and leave every binding below
        // non-null; the message names the missing view's resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val body: TextView = ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.body) ?: missingView(R.id.body)
        val description: TextView = ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.description) ?: missingView(R.id.description)
        val icon: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon) ?: missingView(R.id.icon)
        // The keyline is only checked for presence and is not kept.
        ViewBindings.findChildViewById<KeylineView>(view, R.id.keyline) ?: missingView(R.id.keyline)
        val notNowButton: View = ViewBindings.findChildViewById<GalroTroButton>(view, R.id.not_now_button) ?: missingView(R.id.not_now_button)
        val sendButton: View = ViewBindings.findChildViewById<GalroTroButton>(view, R.id.send_button) ?: missingView(R.id.send_button)
        val title: TextView = ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.title) ?: missingView(R.id.title)
        // Assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout

        when (transferForCreditFlag) {
            TransferForCreditBucket.CONTROL -> {
                icon.setImageResource(R.drawable.sge_tickets_transfer_for_credit_control_icon)
                title.setText(R.string.sge_tickets_transfer_for_credit_control_title)
                description.setText(R.string.sge_tickets_transfer_for_credit_control_description)
                body.setText(R.string.sge_tickets_transfer_for_credit_control_confirm)
            }

            TransferForCreditBucket.VARIANT_1,
            TransferForCreditBucket.VARIANT_2,
            TransferForCreditBucket.VARIANT_3,
            TransferForCreditBucket.VARIANT_4 -> {
                // we attempt to override the views to emphasize the offer, as opposed to transferring tickets
                icon.setImageResource(R.drawable.sge_tickets_transfer_for_credit_variant_icon)
                title.setText(R.string.sge_tickets_transfer_for_credit_variant_title)
                // Variant copy is formatted with the bucket's amount; a variant whose amount is
                // null throws at the !!. A detached fragment yields null text through context?.
                description.text = context?.getString(R.string.sge_tickets_transfer_for_credit_variant_description, transferForCreditFlag.amount!!)
                body.text = context?.getString(R.string.sge_tickets_transfer_for_credit_variant_confirm, transferForCreditFlag.amount!!)
            }

            TransferForCreditBucket.INVALID -> {
                // INVALID sets no copy and dismisses, but the rest of this method still runs and
                // the view is returned.
                dismiss()
            }
        }

        sendButton.setOnClickListener {
            analytics.track(
                TsmUserPromptAccept(
                    TsmEnumUserPromptPromptType.PROMOTION,
                ).apply {
                    event_id = eventId
                    ui_origin = TsmEnumUserPromptUiOrigin.EVENT_TICKETS
                    // display_value records the notes string as resolved in the current locale, or
                    // null if the fragment has no context.
                    display_value = context?.getString(R.string.sge_tickets_transfer_for_credit_variant_notes)
                },
            )
            // The listener is told before dismissal, while the fragment is still attached.
            listener?.onClickSend()
            dismiss()
        }

        notNowButton.setOnClickListener {
            onOfferDecline()
        }

        return root
    }

    // Called when the user declines the offer or cancels the dialog
    fun onOfferDecline() {
        // Tracks a PROMOTION dismiss event, recording the decline-button label as display_value,
        // then dismisses.
        analytics.track(
            TsmUserPromptDismiss(
                TsmEnumUserPromptPromptType.PROMOTION,
            ).apply {
                event_id = eventId
                ui_origin = TsmEnumUserPromptUiOrigin.EVENT_TICKETS
                display_value = context?.getString(R.string.sge_tickets_transfer_for_credit_variant_decline_button)
            },
        )
        dismiss()
    }
}
