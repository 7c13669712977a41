/*
 * Binds one event ticket inside a carousel card, mixing classic views from an inflated layout with
 * four Compose surfaces: the parties-claimed footer, the ticket card with its barcode, the banner
 * and the text cells. Epoxy sets the @ModelProp and @CallbackProp fields, then calls onChanged.
 * onChanged sets backgrounds, tint, visibility and listeners on the views directly, and copies
 * ticket data into mutableStateOf fields. The composables set up in init read those fields, so
 * each write recomposes the surface that reads it. The barcode cover state survives rebinds until
 * the parties-claimed data changes, and each toggle reports the new visibility along with the
 * group id.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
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
import com.galrotro.eventtickets.presentation.props.TicketsCarouselItemTextProps
import com.galrotro.eventtickets.view.R
import com.galrotro.eventtickets.view.compose.BannerViewComposables
import com.galrotro.eventtickets.view.compose.BarcodeData
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketCarouselEnhancedComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.eventtickets.view.databinding.SgTicketsCarouselItemViewBinding
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

@Suppress("UNUSED", "CanBePrimaryConstructorProperty")
@ModelView
internal class TicketsCarouselItemView @JvmOverloads constructor(
    context: Context,
) : CardView(context, null, 0) {

    // -----------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------

    private var barcodeCoverProps: TicketsCarouselTicketCardComposables.BarcodeCoverProps? by mutableStateOf(null)
    /**
     * These fields are backed by Compose state and are read inside the setContent blocks in init,
     * so assigning them in onChanged recomposes only the surfaces that read them.
     */
    private var barcodeText: String? by mutableStateOf(null)
    private var isBarcodeScanned: Boolean by mutableStateOf(false)
    private var isSecureEntry: Boolean by mutableStateOf(false)
    /**
     * The footer composable reads this field and renders nothing while it is null.
     */
    var partiesClaimedProps: PartiesClaimedProps? by mutableStateOf(null)
    private var textCellProps: List<TicketsCarouselItemTextProps>? by mutableStateOf(null)
    private var ticketBannerState: EventTicket.Banner? by mutableStateOf(null)

    /**
     * The layout is inflated with this card passed as the parent.
     */
    private val binding: SgTicketsCarouselItemViewBinding = SgTicketsCarouselItemViewBinding.inflate(
        layoutInflater(),
        this,
    )

    /**
     * Both backgrounds are captured once at construction so that onChanged can restore them before
     * applying a banner color; a recycled view would otherwise keep the previous ticket's color.
     */
    private val defaultScrollInnerBackground = binding.scrollInner.background
    private val defaultMoreInfoWrapperBackground = binding.moreInfoWrapper.background

    // -----------------------------------------------------------------------
    // Epoxy props
    // -----------------------------------------------------------------------

    @set:ModelProp
    lateinit var ticketGroup: EventTicketGroup

    /**
     * This is a lateinit prop, so reading it before Epoxy sets it throws
     * UninitializedPropertyAccessException; onChanged reads it, and so does the ticket card
     * composable, which also reads displayMode, colors and userId.
     */
    @set:ModelProp
    lateinit var ticket: EventTicket

    @set:ModelProp
    lateinit var colors: Colors

    @set:ModelProp
    lateinit var displayMode: EventTicketGroup.DisplayMode

    @set:ModelProp
    lateinit var textCellData: List<TicketsCarouselItemTextProps>

    @set:ModelProp
    var groupHasTicketLevelBanners: Boolean = false

    /**
     * When this ticket has no notes, true makes the notes views INVISIBLE so that they keep their
     * space, while false makes them GONE.
     */
    @set:ModelProp
    var groupHasNotes: Boolean = false

    /**
     * The color string is parsed with Color.parseColor, and only when the banner asks for the
     * background color.
     */
    @set:ModelProp
    var backgroundColor: String? = null

    @set:ModelProp
    var brightnessModeEnabled: Boolean = false

    /**
     * When this is null, onChanged clears barcodeCoverProps.
     */
    @set:ModelProp
    var partiesClaimedPropsContainer: PartiesClaimedPropsContainer? = null

    @set:ModelProp
    var shouldShowAvailableOffline: Boolean = false

    @set:ModelProp
    lateinit var userId: String

    @set:CallbackProp
    var ticketClickListener: ((EventTicket) -> Unit)? = null

    /**
     * The callback receives the cover visibility after the toggle and the ticket group id.
     */
    @set:CallbackProp
    var onBarcodeCoverToggled: ((Boolean, String) -> Unit)? = null

    @set:CallbackProp
    var infoClickListener: ((EventTicketGroup) -> Unit)? = null

    @set:CallbackProp
    var onClickUnclaimedTicket: (() -> Unit)? = null

    // -----------------------------------------------------------------------
    // Computed properties
    // -----------------------------------------------------------------------

    private val banner: EventTicket.Banner? by derivedStateOf {
        // This derived value reads only ticketBannerState, so it always equals that state.
        ticketBannerState
    }

    // -----------------------------------------------------------------------
    // Initialization
    // -----------------------------------------------------------------------

    init {
        val injector = GalroTroDaggerUtils.getViewComponent(
            context,
            TicketsCarouselViewInjector.COMPONENT_NAME,
        ) as TicketsCarouselViewInjector

        // With overlap prevention off, CardView adds no inner padding for the rounded corners; the
        // radius is 8dp converted to pixels.
        preventCornerOverlap = false
        radius = ViewUtils.dpToPx(8f, context)

        binding.partiesClaimedFooter.setContent {
            partiesClaimedProps?.let {
                PartiesClaimedComposables.PartiesClaimedFooter(it)
            }
        }

        // TicketCardProps is rebuilt on every recomposition from the current state, and
        // onBarcodeClick passes whatever ticket is bound at click time.
        binding.ticketCard.setContent {
            TicketsCarouselTicketCardComposables.TicketCard(
                props = TicketsCarouselTicketCardComposables.TicketCardProps(
                    barcodeData = BarcodeData(
                        ticket = ticket,
                        displayMode = displayMode,
                        colors = colors,
                        brightnessModeEnabled = brightnessModeEnabled,
                    ),
                    barcodeCoverProps = barcodeCoverProps,
                    isBarcodeScanned = isBarcodeScanned,
                    barcodeText = barcodeText,
                    isSecureEntry = isSecureEntry,
                    userId = userId,
                    onBarcodeClick = {
                        ticketClickListener?.invoke(ticket)
                    },
                    shouldShowAvailableOffline = shouldShowAvailableOffline,
                ),
            )
        }

        binding.ticketBanner.setContent {
            banner?.let {
                BannerViewComposables.BannerView(it)
            }
        }

        // The text cells stay empty until onChanged assigns textCellProps.
        binding.barcodeTextContent.setContent {
            textCellProps?.let {
                TicketCarouselEnhancedComposables.CarouselTextContent(
                    list = it,
                )
            }
        }
    }

    // -----------------------------------------------------------------------
    // Callbacks
    // -----------------------------------------------------------------------

    private fun toggleBarcodeCover(groupId: String) {
        // The `!!` requires non-null props; the only caller is the onCoverToggled lambda of a
        // BarcodeCoverProps. For example, a visible cover (true) becomes false.
        val isCoverVisible = !barcodeCoverProps!!.isCoverVisible
        // copy produces a new state value, so the ticket card recomposes with the flipped cover.
        barcodeCoverProps = barcodeCoverProps?.copy(isCoverVisible = isCoverVisible)

        onBarcodeCoverToggled?.invoke(isCoverVisible, groupId)
    }

    // -----------------------------------------------------------------------
    // onChanged
    // -----------------------------------------------------------------------

    @Suppress("UNUSED")
    @AfterPropsSet
    fun onChanged() {
        // onChanged runs after Epoxy has set all props, so ticket is initialized before its
        // banner is copied into state.
        ticketBannerState = ticket.banner
        // This reads the derived state right after the write, so it equals ticket.banner.
        val banner = this@TicketsCarouselItemView.banner

        // The backgrounds are reset first so that only a background-color banner leaves a color in
        // place.
        binding.scrollInner.background = defaultScrollInnerBackground
        binding.moreInfoWrapper.background = defaultMoreInfoWrapperBackground

        when {
            // If backgroundColor is null in this branch, the default backgrounds restored above
            // remain. The tint is not set on this path.
            banner?.shouldUseBackgroundColorForTicket == true -> {
                val bgColor = backgroundColor
                if (bgColor != null) {
                    // Color.parseColor throws IllegalArgumentException for an unparseable string.
                    // Each view gets its own drawable of that color.
                    ColorDrawable(Color.parseColor(bgColor)).apply {
                        binding.scrollInner.background = this
                        binding.moreInfoWrapper.background = ColorDrawable(this.color)
                    }
                }
            }

            // Every banner that does not request the background color gets the theme text color as
            // the icon tint.
            banner != null -> {
                binding.moreInfo.tintCompat(getThemeColorCompat(R.attr.sgAppText, this))
            }
        }

        // Without a banner, the same theme tint is applied, so the tint is set whenever the
        // background-color branch was not taken.
        if (banner == null) {
            binding.moreInfo.tintCompat(getThemeColorCompat(R.attr.sgAppText, this))
        }

        // Binding - more info icon
        binding.moreInfo.apply {
            // The info icon depends on group-level notes, not on the ticket's own notes.
            val hasAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()
            visibility = if (hasAdditionalNotes) View.VISIBLE else View.GONE
            isClickable = hasAdditionalNotes

            // When there are no notes, the icon is GONE and not clickable, and no listener is set
            // here.
            if (hasAdditionalNotes) {
                setOnClickListener {
                    infoClickListener?.invoke(ticketGroup)
                }
            }
        }

        // Barcode

        barcodeText = ticket.barcode?.displayValue
        // Without a barcode, barcodeText is null and isSecureEntry is false, because a null type
        // never equals SECURE_ENTRY.
        isSecureEntry = ticket.barcode?.type == BarcodeType.SECURE_ENTRY
        isBarcodeScanned = ticket.isScanned

        // Notes

        val notes = ticket.notes.isNotNullOrEmpty()

        if (notes) {
            binding.textAdditionalInfo.text = ticket.notes
            binding.textAdditionalInfo.visibility = View.VISIBLE
            binding.textInfoDivider.visibility = View.VISIBLE
        } else {
            // For example, if a sibling ticket has notes (groupHasNotes true) and this one has
            // none, both views become INVISIBLE; if no ticket in the group has notes, they become
            // GONE.
            val notesVisibility = if (groupHasNotes) View.INVISIBLE else View.GONE
            binding.textAdditionalInfo.visibility = notesVisibility
            binding.textInfoDivider.visibility = notesVisibility
        }

        // Parties Claimed

        val partiesClaimedPropsContainer = this.partiesClaimedPropsContainer
        if (partiesClaimedPropsContainer != null) {
            // The unwrapped data feeds both the footer state and the barcode cover check below.
            val partiesClaimedProps = partiesClaimedPropsContainer.data
            this.partiesClaimedProps = partiesClaimedProps

            // If either check fails, barcodeCoverProps is cleared.
            if (ticket.hasBarcodeDisplayValue() && PartiesClaimedProps.shouldShowBarcodeCover(partiesClaimedProps)) {
                // New props are built only when none exist or the claimed data differs by equals.
                // Building them resets isCoverVisible to true. Otherwise a cover the user
                // uncovered stays uncovered when Epoxy rebinds with equal data.
                val shouldCreateBarcodeCoverProps = barcodeCoverProps == null || barcodeCoverProps?.partiesClaimedProps != partiesClaimedProps

                if (shouldCreateBarcodeCoverProps) {
                    // The lambdas capture this view and read ticketGroup and
                    // onClickUnclaimedTicket when invoked, not when created.
                    barcodeCoverProps = TicketsCarouselTicketCardComposables.BarcodeCoverProps(
                        partiesClaimedProps = partiesClaimedProps,
                        isCoverVisible = true,
                        onCoverToggled = { toggleBarcodeCover(ticketGroup.id) },
                        onClickUnclaimedTicket = { onClickUnclaimedTicket?.invoke() },
                    )
                }
            } else {
                // With no barcode display value, or when the props say no cover is needed, the
                // card shows the barcode without a cover.
                barcodeCoverProps = null
            }
        } else {
            barcodeCoverProps = null
        }

        // The text cells are assigned last; the text content composable recomposes with the new
        // list.
        textCellProps = textCellData
    }
}
