/*
 * A card in an Epoxy list that shows one incoming ticket transfer: the sender, the event's title,
 * date, ticket info and image, accept, verify and decline buttons, and a nested list of
 * acknowledgements. Epoxy sets the props below, then calls onChanged, which rebuilds every view
 * from data and the pending and state props. The nested acknowledgements controller passes its
 * callbacks on to acknowledgementsListener. Its interceptor shows or hides the acknowledgement
 * section based on the models it builds. Button clicks go to listener, with a 1000 ms debounce.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsTransferIncomingNormalViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptExplicitAcknowledgementViewModel_
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.api.model.error.auth.UserInfo
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import javax.inject.Inject

@ModelView
public class MyTicketsBuzzfeedTransferIncomingNormalView
@JvmOverloads
public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentTransferIncoming> {

    // Filled by the injector in init, before onChanged can load the event image through it.
    @Inject
    lateinit var imageLoader: SgImageLoader

    // Keyed by transferId. Only an entry of true gives a fully opaque accept button; a missing key
    // counts as disabled.
    @set:ModelProp
    var enableAccept: Map<String, Boolean> = emptyMap()

    // onChanged shows the accept spinner only when this list contains the current transferId.
    @set:ModelProp
    var pendingAccepts: List<String> = emptyList()

    // onChanged shows the decline spinner only when this list contains the current transferId.
    @set:ModelProp
    var pendingDeclines: List<String> = emptyList()

    // PENDING_ACCEPT blanks the accept text and dims decline. PENDING_DECLINE dims accept and
    // removes the decline icon.
    @set:ModelProp
    var state: State = State.NONE

    // Must be set before onChanged runs; reading an unset lateinit property throws.
    @set:ModelProp
    override lateinit var data: MyTicketsBuzzfeedContentTransferIncoming

    @set:CallbackProp
    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    // region ticket acknowledgements

    @set:ModelProp
    lateinit var acknowledgementStates: Map<String, Boolean>

    // Passed unchanged to the acknowledgements controller on every onChanged.
    @set:ModelProp
    var showAcknowledgementErrors: Boolean = false

    @set:ModelProp
    var acknowledgementsError: String? = null

    @set:CallbackProp
    var acknowledgementsListener: TransferAcceptAcknowledgementsEpoxyController.Listener? = null

    // This field is created before binding. The interceptor reads binding only when models are
    // built, which happens after construction, once onChanged calls setData.
    private val acknowledgementsEpoxyController = TransferAcceptAcknowledgementsEpoxyController(object : TransferAcceptAcknowledgementsEpoxyController.Listener {

        override fun onAcknowledgementChange(
            acknowledgement: Acknowledgement.Explicit,
            isChecked: Boolean
        ) {
            // With no acknowledgementsListener set, the change is dropped.
            acknowledgementsListener?.onAcknowledgementChange(
                acknowledgement,
                isChecked
            )
        }

        override fun launchLink(url: String) {
            acknowledgementsListener?.launchLink(url)
        }
    }).apply {
        // The interceptor receives the built models. An empty list hides the keyline and list and
        // shows the bottom space. A list whose last model is an explicit acknowledgement shows the
        // section but hides the space.
        addInterceptor { payments ->
            setAcknowledgementsVisibility(payments.isNotEmpty())
            // The bottom space is hidden when the list ends with an explicit acknowledgement
            binding.acknowledgementsBottomSpace.isVisible =
                !(payments.isNotEmpty() && payments.last() is TransferAcceptExplicitAcknowledgementViewModel_)
        }
    }

    // Inflates the layout with this card as its parent.
    private val binding = SgeTicketsTransferIncomingNormalViewBinding.inflate(layoutInflater(), this)

    // Layout backgrounds, restored when an accept action is bound.
    private val buttonAcceptDefaultBackground: Drawable? = binding.buttonAccept.background
    // Both backgrounds are captured once here, because the verify branch replaces them and the
    // accept branch needs the originals back.
    private val progressAcceptDefaultBackground: Drawable? = binding.progressAccept.background

    // Shown in place of an event image when its URL is null or blank.
    private val imageEventEmptyDrawable: Drawable?

    init {
        // Must run before anything uses imageLoader.
        context.getViewInjector().inject(this)

        // Rounds the card to 8dp; corner overlap padding is turned off.
        radius = ViewUtils.dpToPx(8f, context)
        preventCornerOverlap = false

        // The decline handler is set once here. The accept handler is rebound on each change
        // because its target depends on the action type.
        binding.buttonDecline.setDebounceOnClickListener(1000) { listener?.onTransferDecline(this) }

        binding.imageEvent.apply {
            foregroundCompat = AppCompatResources.getDrawable(context, R.drawable.sge_rounded_bottom_drawable_top_left_corner)
        }

        imageEventEmptyDrawable = ContextCompat.getDrawable(context, R.drawable.sge_rounded_top_drawable_all_corner)

        binding.acknowledgements.layoutManager = LinearLayoutManager(context)
        binding.acknowledgements.adapter = acknowledgementsEpoxyController.adapter
    }

    // The keyline and the list are always toggled together.
    private fun setAcknowledgementsVisibility(isVisible: Boolean) {
        binding.acknowledgementsKeyline.isVisible = isVisible
        binding.acknowledgements.isVisible = isVisible
    }

    // Epoxy calls this after all props are set, so every view is rebuilt from the current props.
    @AfterPropsSet
    fun onChanged() {
        val displayInfo = data.data.displayInfo
        val event = data.data.event
        val actions = data.data.actions

        // Acknowledgements are used only when payment is null. Otherwise an empty list goes to the
        // controller, and its interceptor then hides the section.
        val acknowledgements = data.data.acknowledgements?.takeIf { data.data.payment == null } ?: emptyList()
        acknowledgementsEpoxyController.setData(
            TransferAcceptAcknowledgementsEpoxyController.ViewModel(
                acknowledgements = acknowledgements,
                acknowledgementStates = acknowledgementStates,
                showAcknowledgementErrors = showAcknowledgementErrors,
                acknowledgementsError = acknowledgementsError
            )
        )

        // Prefers the full title and falls back to the short title.
        val eventName: TitleMetadata? = event.displayInfo?.title ?: event.displayInfo?.shortTitle

        // Each search takes the first matching action; the verify search matches either the email
        // type or the phone type.
        val acceptAction = actions?.find { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.ACCEPT }
        val verifyAction = actions?.find { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL || it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE }
        val rejectAction = actions?.find { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE }

        // Only the sender name and sender image are filled in; the other fields get null or 0.
        binding.imageUser.setUser(
            UserInfo(
                null,
                null,
                null,
                data.data.sender,
                null,
                0,
                UserInfo.UserInfoImage(
                    displayInfo.images?.senderImage
                )
            )
        )
        binding.textPrimary.setTextOrGoneIfEmpty(displayInfo.title?.primary)
        binding.textSecondary.setTextOrGoneIfEmpty(displayInfo.title?.secondaryWithPrefix)
        binding.textEventTitlePrimary.setTextOrGoneIfEmpty(eventName?.primary)
        binding.textEventTitleSecondary.setTextOrGoneIfEmpty(eventName?.secondaryWithPrefix)
        binding.textEventDatetime.setTextOrGoneIfEmpty(event.schedule?.getFormattedLocalDatetime(context))
        binding.textEventInfo.setTextOrGoneIfEmpty(event.displayInfo?.ticketMeta?.toDisplayText(resources))

        // A null or blank URL shows the empty drawable instead of loading an image.
        val eventImage = displayInfo.images?.eventImage
        if (eventImage.isNotNullOrBlank()) {
            imageLoader.load(eventImage).into(binding.imageEvent)
        } else {
            binding.imageEvent.setImageDrawable(imageEventEmptyDrawable)
        }

        // Accept wins over verify. With neither action, the accept button is hidden.
        if (acceptAction != null) {
            // The text is blank while an accept is pending; otherwise it shows the action's own
            // text.
            binding.buttonAccept.text = if (state == State.PENDING_ACCEPT) "" else acceptAction.text
            binding.buttonAccept.isVisible = true
            binding.buttonAccept.background = buttonAcceptDefaultBackground
            binding.progressAccept.background = progressAcceptDefaultBackground
            binding.buttonAccept.setDebounceOnClickListener(1000) { listener?.onTransferAccept(this) }

            // Example: with enableAccept = {"t1": true}, transferId "t1" and state NONE, alpha is
            // 1.0. If the state is PENDING_DECLINE or the key is absent, alpha is 0.25. The click
            // handler stays attached in both cases.
            if (enableAccept[data.data.transferId] == true && state != State.PENDING_DECLINE) {
                binding.buttonAccept.alpha = 1.0f
            } else {
                binding.buttonAccept.alpha = 0.25f
            }
        } else if (verifyAction != null) {
            binding.buttonAccept.text = verifyAction.text
            binding.buttonAccept.isVisible = true
            binding.buttonAccept.alpha = 1.0f
            // These backgrounds stay in place until the accept branch restores the saved defaults.
            binding.buttonAccept.setBackgroundResource(R.drawable.sge_deep_blue_rounded_corners_solid_cta)
            binding.progressAccept.setBackgroundResource(R.drawable.sge_deep_blue_rounded_corners_solid_cta)
            binding.buttonAccept.setDebounceOnClickListener(1000) { listener?.onTransferVerify(this) }
        } else {
            // Forces the acknowledgement keyline and list visible whatever models they hold.
            setAcknowledgementsVisibility(true)
            binding.buttonAccept.isVisible = false
        }

        binding.buttonDecline.isVisible = rejectAction != null
        // The spinners follow the pending lists by transferId, separately from state.
        binding.progressAccept.isVisible = pendingAccepts.contains(data.data.transferId)
        binding.progressDecline.isVisible = pendingDeclines.contains(data.data.transferId)
        binding.buttonDecline.alpha = if (state == State.PENDING_ACCEPT) 0.25f else 1f
        // Removes the decline icon while a decline is pending.
        binding.buttonDecline.setIcon(if (state == State.PENDING_DECLINE) null else AppCompatResources.getDrawable(context, R.drawable.sge_ic_circle_plus))
    }

    // Epoxy sets this from outside; NONE means no action is pending.
    public enum class State {
        NONE, PENDING_ACCEPT, PENDING_DECLINE
    }
}
