/*
 * Binds one event ticket into a card for the extended tickets carousel, combining classic views
 * (header rows, field rows, dividers and a more-info control) with three Compose areas: a ticket
 * card with its barcode, a banner and a parties-claimed footer. Epoxy writes the props, then calls
 * onChanged, which pushes them into the views and into Compose snapshot state. The Compose content
 * is set up once in the constructor and reads that state, so each state write in onChanged
 * recomposes the matching area. The barcode cover's visibility lives in barcodeCoverProps and is
 * flipped by toggleBarcodeCover, which also reports the change to the listener.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.cardview.widget.CardView
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView
import com.galrotro.android.dayofevent.ui.view.hasBarcodeDisplayValue
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.party.PartiesClaimedPropsContainer
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.view.extensions.tintCompat
import com.galrotro.eventtickets.view.R
import com.galrotro.eventtickets.view.compose.BannerViewComposables
import com.galrotro.eventtickets.view.compose.BarcodeData
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.eventtickets.view.databinding.SgTicketsCarouselExtendedItemViewBinding
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

@ModelView
public class TicketsCarouselExtendedItemView : CardView {

    @set:ModelProp
    public lateinit var ticket: EventTicket

    @set:ModelProp
    public lateinit var ticketGroup: EventTicketGroup

    @set:ModelProp
    public lateinit var fieldViewModels: List<CarouselExtendedItemFieldView.Model>

    @set:ModelProp
    public lateinit var headerViewModels: List<CarouselExtendedItemHeaderView.Model>

    @set:ModelProp
    public lateinit var displayMode: EventTicketGroup.DisplayMode

    @set:ModelProp
    public lateinit var userId: String

    /**
     * Parsed with Color.parseColor in onChanged and used only when the banner does not supply its
     * own background color; when null, the more-info control is tinted with the theme color
     * instead.
     */
    @set:ModelProp
    public var primaryTeamColor: String? = null

    @set:ModelProp
    public lateinit var colors: Colors

    /**
     * When this is null or its data is null, onChanged clears both the footer and the barcode
     * cover.
     */
    @set:ModelProp
    public var partiesClaimedPropsContainer: PartiesClaimedPropsContainer? = null

    @set:ModelProp
    public var groupHasTicketLevelBanners: Boolean = false

    @set:CallbackProp
    public var infoClickListener: ((group: EventTicketGroup) -> Unit)? = null

    @set:CallbackProp
    public var ticketClickListener: ((EventTicket) -> Unit)? = null

    @set:CallbackProp
    public var onClickUnclaimedTicket: (() -> Unit)? = null

    @set:CallbackProp
    public var onBarcodeCoverToggled: ((Boolean, String) -> Unit)? = null

    @set:ModelProp
    public var brightnessModeEnabled: Boolean = false

    @set:ModelProp
    public var shouldShowAvailableOffline: Boolean = false

    /**
     * Snapshot state, so the footer composition recomposes whenever onChanged assigns or clears
     * it.
     */
    public var partiesClaimedProps by mutableStateOf<PartiesClaimedProps?>(null)

    private var barcodeCoverProps by mutableStateOf<TicketsCarouselTicketCardComposables.BarcodeCoverProps?>(null)

    private var isBarcodeScanned by mutableStateOf(false)

    private var isSecureEntry by mutableStateOf(false)

    private var barcodeText by mutableStateOf<String?>(null)

    /**
     * neverEqualPolicy makes every write count as a change, even when the same ticket is bound
     * again. This matters because the card also reads plain vars such as displayMode, colors and
     * userId, which are not state. The write in onChanged forces the card to recompose and pick
     * them up.
     */
    private var boundTicket by mutableStateOf<EventTicket?>(null, neverEqualPolicy())

    private val binding = SgTicketsCarouselExtendedItemViewBinding.inflate(layoutInflater(), this)

    /**
     * Reads boundTicket, so it recomputes after each binding. The fallback reads the lateinit
     * ticket directly, which throws if no ticket has been set yet.
     */
    private val banner by derivedStateOf { (boundTicket ?: ticket).banner }

    public constructor(context: Context) : super(context, null, 0) {
        val carouselInjector = GalroTroDaggerUtils.getViewComponent(
            context,
            TicketsCarouselViewInjector.COMPONENT_NAME
        ) as TicketsCarouselViewInjector

        // Gives 8dp rounded corners. Turning off corner-overlap prevention keeps CardView from
        // adding extra padding for the corners.
        preventCornerOverlap = false
        radius = ViewUtils.dpToPx(8F, context)

        // Composes nothing while partiesClaimedProps is null.
        binding.partiesClaimedFooter.setContent {
            partiesClaimedProps?.let { props ->
                PartiesClaimedComposables.PartiesClaimedFooter(props)
            }
        }

        // Every state value read here (boundTicket, barcodeCoverProps, isBarcodeScanned,
        // barcodeText, isSecureEntry) is a recomposition trigger. The barcode click reports the
        // ticket property as it is at click time.
        binding.ticketCard.setContent {
            TicketsCarouselTicketCardComposables.TicketCard(
                TicketsCarouselTicketCardComposables.TicketCardProps(
                    barcodeData = BarcodeData(
                        ticket = boundTicket ?: ticket,
                        displayMode = displayMode,
                        colors = colors,
                        brightnessModeEnabled = brightnessModeEnabled
                    ),
                    barcodeCoverProps = barcodeCoverProps,
                    isBarcodeScanned = isBarcodeScanned,
                    barcodeText = barcodeText,
                    isSecureEntry = isSecureEntry,
                    userId = userId,
                    onBarcodeClick = {
                        ticketClickListener?.invoke(ticket)
                    },
                    shouldShowAvailableOffline = shouldShowAvailableOffline
                )
            )
        }

        // Composes nothing when the bound ticket has no banner.
        binding.ticketBanner.setContent {
            val ticketBanner = banner

            if (ticketBanner != null) {
                BannerViewComposables.BannerView(
                    banner = ticketBanner
                )
            }
        }
    }

    @AfterPropsSet
    public fun onChanged() {
        // Each divider shows only when its list has entries, so an empty header or field list
        // leaves no stray separator.
        binding.extendedHeader.setData(headerViewModels)
        binding.headerInfoDivider.isVisible = headerViewModels.isNotEmpty()
        binding.textInfoDivider.isVisible = fieldViewModels.isNotEmpty()
        binding.extendedFields.setData(fieldViewModels)
        // This must come before the banner is read below, so the derived banner reflects this
        // ticket and not the previous binding.
        boundTicket = ticket

        // Background color is chosen in order. If the banner requests its own color and has a
        // backgroundColor, that color is used. Otherwise primaryTeamColor is used, and failing
        // that, only the more-info control is tinted. With no banner, none of these runs.
        banner?.let {
            when (it.shouldUseBackgroundColorForTicket) {
                // If the flag is true but backgroundColor is null, no background is changed at
                // all.
                true -> it.backgroundColor?.also { backgroundColor ->
                    with(ColorDrawable(Color.parseColor(backgroundColor))) {
                        binding.scrollInner.background = this
                        // The wrapper gets its own drawable instance of the same color rather than
                        // sharing one drawable between two views.
                        binding.moreInfoWrapper.background = ColorDrawable(this.color)
                    }
                }

                else -> {
                    primaryTeamColor?.also { teamColor ->
                        with(ColorDrawable(Color.parseColor(teamColor))) {
                            binding.scrollInner.background = this
                            binding.moreInfoWrapper.background = ColorDrawable(this.color)
                        }
                    } ?: run {
                        binding.moreInfo.tintCompat(getThemeColorCompat(R.attr.sg_primary_light))
                    }
                }
            }
        }

        with(binding.moreInfo) {
            // The control is shown only when additionalNotes is non-null and non-empty. The click
            // listener is attached only in that case.
            val showMoreInfo = ticketGroup.additionalNotes.isNotNullOrEmpty()

            isVisible = showMoreInfo
            isClickable = showMoreInfo

            if (showMoreInfo) {
                setOnClickListener {
                    infoClickListener?.invoke(ticketGroup)
                }
            }
        }

        // Barcode displayValue
        barcodeText = ticket.barcode?.displayValue
        // This is true only when a barcode exists and its type is SECURE_ENTRY; a missing barcode
        // gives false.
        isSecureEntry = ticket.barcode?.type == BarcodeType.SECURE_ENTRY
        isBarcodeScanned = ticket.isScanned

        // Barcode cover and PartiesClaimedProps presence
        partiesClaimedPropsContainer?.data?.let { partiesClaimedProps ->
            this.partiesClaimedProps = partiesClaimedProps
            // Otherwise the cover is cleared.
            if (
                ticket.hasBarcodeDisplayValue() &&
                PartiesClaimedProps.shouldShowBarcodeCover(partiesClaimedProps)
            ) {
                // The cover is rebuilt only when the parties props differ, so rebinding with equal
                // props keeps the user's toggle. For example, if the cover was hidden
                // (isCoverVisible false), an equal rebind leaves it hidden, while new props reset
                // it to visible.
                if (barcodeCoverProps?.partiesClaimedProps != partiesClaimedProps) {
                    barcodeCoverProps = TicketsCarouselTicketCardComposables.BarcodeCoverProps(
                        isCoverVisible = true,
                        partiesClaimedProps = partiesClaimedProps,
                        onCoverToggled = {
                            toggleBarcodeCover(ticket.id)
                        },
                        onClickUnclaimedTicket = {
                            onClickUnclaimedTicket?.invoke()
                        }
                    )
                }
            } else {
                // Reached when the ticket has no barcode display value or when
                // shouldShowBarcodeCover returns false.
                barcodeCoverProps = null
            }
        } ?: run {
            partiesClaimedProps = null
            barcodeCoverProps = null
        }
    }

    /**
     * The `!!` requires barcodeCoverProps to be non-null; it is only called from a cover built in
     * onChanged. For example, with isCoverVisible true, the copy sets it to false and the listener
     * receives (false, ticketId).
     */
    private fun toggleBarcodeCover(ticketId: String) {
        val cover = barcodeCoverProps
        val isShowingCover = !cover!!.isCoverVisible
        barcodeCoverProps = barcodeCoverProps?.copy(isCoverVisible = isShowingCover)
        onBarcodeCoverToggled?.invoke(isShowingCover, ticketId)
    }
}
