/*
 * Packs many small callbacks into one two-argument function object whose body is chosen by
 * classId, with two values captured at construction as first and second. Most branches treat p1 as
 * the caller's Composer and p2 as an Int, then render a composable built from the two captured
 * values. Five branches are plain callbacks instead: a lifecycle observer (0), a size-change
 * handler (19), barcode analytics (27), transfer-cancel failure analytics (28), and an
 * asset-gallery message sender (else). Every branch returns Unit. A caller must pair each classId
 * with values of the types that branch casts to, or invoke throws ClassCastException.
 */
package com.galrotro.eventtickets.view

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.buildTicketActionBarProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.animation.Crossfade
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.unstable.DesignSystemIconButtonStyle
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.props.GhostTicketCoverProps
import com.galrotro.eventtickets.presentation.props.GhostTicketItemProps
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksComposables
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferCarouselViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferComposables
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsPickupDetailsComposables
import com.galrotro.eventtickets.view.compose.EventTicketsPickupDetailsProps
import com.galrotro.eventtickets.view.compose.EventTicketsSheetComposables
import com.galrotro.eventtickets.view.compose.FloatingActionButtonComposables
import com.galrotro.eventtickets.view.compose.FloatingButtonProps
import com.galrotro.eventtickets.view.compose.GhostTicketCoverViewComposables
import com.galrotro.eventtickets.view.compose.GhostTicketItemComposables
import com.galrotro.eventtickets.view.compose.MLBAccountLinkingBottomSheet
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables
import com.galrotro.eventtickets.view.compose.ViewPdfBottomSheetComposables
import com.galrotro.eventtickets.view.compose.carousel.BarcodeCoverViewComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketCarouselEnhancedComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselItemSpec
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselPagerComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementBannerComposables
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementDrawerComposables
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselEvent
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragmentListener
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselItemSpecTransformer
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewModel
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.java.tracker.TsmEnumEventListingAssetGalleryContentType
import com.galrotro.java.tracker.TsmEnumListingAssetGalleryUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionScanStatus
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmTransfersCancelError
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

/**
 * Two-argument function that runs one of several bodies, picked by [classId],
 * over the captured values [first] and [second].
 */
class EventTicketsFragmentLambda45 private constructor(
    val classId: Byte,
    val first: Any?,
    val second: Any?
):  Function2<Any?, Any?, Any?> {

    /**
     * Same as the primary constructor; the Int argument is accepted and thrown away.
     */
    constructor(classId: Byte, ignored: Int, first: Any?, second: Any?) : this(classId, first, second)

    /**
     * Takes the same three values with classId moved to the end, so the first two arguments become
     * first and second.
     */
    constructor(first: Any?, second: Any?, classId: Byte) : this(classId, first, second)

    /**
     * Fixes classId at 27, so invoke runs the barcode-cover analytics branch with listener as
     * first and ticket as second; group is not stored anywhere.
     */
    constructor(
        listener: TicketsCarouselItemSpecTransformer.Listener,
        ticket: EventTicket,
        group: EventTicketGroup
    ) : this(27, listener, ticket)

    /**
     * What p1 and p2 mean depends on the branch: a Composer and Int for rendering branches, a
     * LifecycleOwner and Event for 0, two Dp values for 19, and so on. Each cast is unchecked
     * against classId, so a mismatched pairing fails at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values 0 to 28 each have their own branch; every other value falls through to the
        // asset-gallery branch at the end.
        when(classId){
            // Lifecycle observer body: first is the Context and second the fragment that applies
            // system-bar styling.
            0 -> {
                val context = first as Context
                val self = second as EventTicketsFragment
                val lifecycleOwner = p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Only ON_RESUME reapplies the host system bars; every other event is ignored. If
                // the context does not unwrap to a ComponentActivity, the safe cast yields null
                // and nothing is applied.
                if (event == Lifecycle.Event.ON_RESUME) {
                    (context.unwrapAsActivity() as? ComponentActivity)?.let(self::applyHostSystemBars)
                }
            }

            // Wraps the helpful-links content in a composable lambda that captures modifier and
            // props, then runs it with the Composer and changed Int passed in as p1 and p2.
            1 -> {
                val modifier =first as Modifier
                val props = second as EventTicketsHelpfulLinksViewProps
                val content: @Composable () -> Unit = {
                    EventTicketsHelpfulLinksComposables.EventTicketsHelpfulLinksViewContent(modifier, props)
                }
                // A composable lambda is compiled to a (Composer, Int) -> Unit function; run it with the caller's composer.
                val body = content as (Composer, Int) -> Unit
                // p2 must be a boxed Int here; any other type fails the cast before the content
                // runs.
                body(p1 as Composer, p2 as Int)
            }
            2 -> {
                // The remaining single-call branches all follow this shape: first is the
                // composables holder, second is the argument, and p1 is the Composer. p2 is not
                // read, and a fixed changed value goes through updateChangedFlags.
                val self = first as EventTicketsListingTransferComposables
                val props = second as EventTicketsListingTransferViewProps
                val composer = p1 as Composer
                // Renders the listing-transfer view content for props inside the caller's
                // composition.
                self.EventTicketsListingTransferViewContent(props, composer, androidx.compose.runtime.updateChangedFlags(49))

            }
            3 -> {
                val self = first as EventTicketsListingTransferComposables
                val modifier = second as Modifier
                val composer = p1 as Composer
                // Renders the smart-pricing badge with the captured modifier.
                self.SmartPricingBadge(modifier, composer, androidx.compose.runtime.updateChangedFlags(49))

            }
            4 -> {
                val composables = first as EventTicketsListingTransferComposables
                val carouselViewProps = second as EventTicketsListingTransferCarouselViewProps
                val composer = p1 as Composer
                // Renders the transfer carousel from the captured carousel props; the fixed
                // changed value differs from the neighbouring branches.
                composables.EventTicketsListingTransferCarouselView(carouselViewProps, composer, androidx.compose.runtime.updateChangedFlags(393))

            }
            // Builds a prompt row with a "list now" call to action. isEnabled is a MutableState
            // read during composition, so writes to it recompose the button state and the spinner.
            5 -> {
                val onCtaClicked = first as (Boolean) -> Unit
                val isEnabled = second as MutableState<Boolean>
                val content: @Composable () -> Unit = {
                    Row(verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier) {
                        // weight(1f, fill = false) lets the prompt text take at most the width
                        // left over after the button, so a long string wraps instead of pushing
                        // the button off screen.
                        DesignSystemText(
                            text = buildDesignSystemAnnotatedTextFromMarkdown(stringResource(id = R.string.sg_nfl_listing_prompt), DesignSystemTypography.Style.Text3),
                            modifier = Modifier.weight(1f, fill = false)
                        )
                        Box(contentAlignment = Alignment.Center,modifier = Modifier) {
                            // onClick hands onCtaClicked the value isEnabled holds at the moment
                            // of the click, not the value it held at composition.
                            DesignSystemTextButton(
                                text = stringResource(id = R.string.sg_list_now),
                                onClick = {
                                    onCtaClicked(isEnabled.value) },
                                style = DesignSystemButtonStyle.Primary,
                                configuration = DesignSystemControlConfiguration.rememberControlConfiguration(state = if (isEnabled.value) {
                                    // Enabled maps to the Inactive control state; otherwise the
                                    // button is configured as Disabled.
                                    DesignSystemControlConfiguration.State.Inactive
                                } else {
                                    DesignSystemControlConfiguration.State.Disabled
                                })
                            )
                            // The spinner shares the centred Box with the button, so it is drawn
                            // over the button only while isEnabled is false.
                            if (!isEnabled.value) {
                                CircularProgressIndicator(color = DesignSystemTheme.colors.iconSpecial.copy(alpha = 0.5f))
                            }
                        }

                    }
                }
                val body = content as (Composer, Int) -> Unit
                // Runs the row with the Composer and changed Int supplied by the caller.
                body(p1 as Composer, p2 as Int)
            }
            6 -> {
                val self = first as EventTicketsPickupDetailsComposables
                val details = second  as EventTicketsPickupDetailsProps
                val composer = p1 as Composer
                // Renders the pickup-details section for the captured details.
                self.EventTicketsPickupDetails(details, composer, androidx.compose.runtime.updateChangedFlags(57))
            }
            7 -> {
                val self = first  as EventTicketsSheetComposables
                val modifier  = second as Modifier
                val composer = p1 as Composer
                // Renders the sheet's loading placeholder with the captured modifier.
                self.LoadingSheet(modifier, composer, androidx.compose.runtime.updateChangedFlags(49))
            }
            8 -> {
                val self = first as FloatingActionButtonComposables
                val props = second as FloatingButtonProps
                val composer = p1 as Composer
                // Renders the floating action button described by props.
                self.ActionButton(props, composer, androidx.compose.runtime.updateChangedFlags(49))
            }
            9 -> {
                val self = first as GhostTicketCoverViewComposables
                val props = second as GhostTicketCoverProps
                val composer = p1 as Composer
                // Renders the ghost-ticket cover for props.
                self.GhostTicketCoverView(props, composer, androidx.compose.runtime.updateChangedFlags(49))

            }
            10 -> {
                val self = first as GhostTicketItemComposables
                val props = second as GhostTicketItemProps
                val composer = p1 as Composer
                // Renders one ghost-ticket item.
                self.GhostTicketItem(props, composer, androidx.compose.runtime.updateChangedFlags(49))
            }
            11 -> {
                val modalProps =first  as EventTicketsPresentation.Props.ModalProps.MlbAccountLinkingPromptModalProps
                val modalSheetState = second  as ModalBottomSheetState
                val composer = p1 as Composer
                // Calls a top-level composable rather than a member, passing both the modal props
                // and the sheet state it controls.
                MLBAccountLinkingBottomSheet(modalProps, modalSheetState, composer, updateChangedFlags(0x1))
            }
            12 -> {
                val self = first  as PartiesClaimedComposables
                val props = second  as PartiesClaimedProps
                val composer = p1 as Composer
                // Renders the parties-claimed footer on its own, outside the enhanced ticket card.
                self.PartiesClaimedFooter(props, composer, updateChangedFlags(0x31))
            }
            13 -> {
                val composables = first  as ViewPdfBottomSheetComposables
                val viewPdfBottomSheetProps = second  as ViewPdfBottomSheetComposables.ViewPdfBottomSheetProps
                val composer = p1 as Composer
                // Renders the PDF viewer bottom sheet from the captured props.
                composables.ViewPdfBottomSheet(viewPdfBottomSheetProps, composer, updateChangedFlags(57))
            }
            14 -> {
                val self = first  as BarcodeCoverViewComposables
                val props = second  as PartiesClaimedProps
                val composer = p1 as Composer
                // Renders the "claimed by" label of the barcode cover from the parties-claimed
                // props.
                self.ClaimedBy(props, composer, androidx.compose.runtime.updateChangedFlags(49))
            }
            15 -> {
                val self = first as TicketCarouselEnhancedComposables
                // The List cast does not check element types at runtime, so a wrong element type
                // only fails when an element is used.
                val metaFields = second as List<TicketMeta>
                val composer = p1 as Composer
                self.CarouselTextContent(metaFields,composer, androidx.compose.runtime.updateChangedFlags(0x31))
            }
            // Draws an enhanced ticket card: a tinted header holding a ticket placeholder and an
            // optional info button, then meta fields in rows of two, then optional notes and a
            // parties-claimed footer.
            16 -> {
                val props = first as TicketsCarouselEnhancedTicketProps
                val tintColor = second as State<Color?>
                val content: @Composable () -> Unit = {
                    Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard), horizontalAlignment = Alignment.Start) {
                        // A null tint falls back to the palette's goldLight24, so the header
                        // always has a background colour.
                        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth().background(color = tintColor.value ?: DesignSystemTheme.colors.palette.goldLight24, shape = RectangleShape)) {
                            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top, modifier = Modifier.padding(horizontal = 20.dp, vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge).clip(DesignSystemTheme.shapes.ticket).background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
                                    .padding(all = 20.dp)) {
                                // A fixed 120 dp square with the ticket drawable tinted in the
                                // primary icon colour sits in place of a barcode.
                                Box(contentAlignment = Alignment.Center, modifier = Modifier.size(120.dp).clip(DesignSystemTheme.shapes.ticket).background(color = DesignSystemTheme.colors.backgroundSecondary, shape = RectangleShape)) {
                                    Image(painter = painterResource(id = R.drawable.sge_ic_ticket), contentDescription = stringResource(id = R.string.sg_barcode), colorFilter = ColorFilter.tint(
                                        color = DesignSystemTheme.colors.iconPrimary))
                                }
                            }
                            // The info button appears only when the props supply a click handler.
                            // It is aligned TopEnd of the tinted Box and uses the PrimaryAlt style
                            // whenever a tint colour is present.
                            val onInfoClicked = props.onInfoClicked
                            if (onInfoClicked != null) {
                                LegacyDesignSystemIconButton(onClick = onInfoClicked, contentDescription = stringResource(id = R.string.sg_info), painter = painterResource(id = R.drawable.sg_ic_info_outline_24dp), modifier = Modifier.align(Alignment.TopEnd), style = if (tintColor.value != null) DesignSystemIconButtonStyle.PrimaryAlt else DesignSystemIconButtonStyle.Primary)
                            }
                        }
                        // With more than two meta fields the values use Text2, otherwise Text1;
                        // for example, 3 fields give Text2 and 2 fields give Text1. remember is
                        // keyed on the list, so the choice is rebuilt only when that list changes.
                        val style = remember(props.sortedMetaFields) { derivedStateOf { if (props.sortedMetaFields.size > 2) DesignSystemTypography.Style.Text2 else DesignSystemTypography.Style.Text1 } }
                        // chunked(2) yields rows of at most two fields, so 5 fields give three
                        // rows. In the last row the single field carries weight(1f) alone and
                        // spans the full width.
                        SortedEventTicketGroupMetaFields(props.sortedMetaFields).chunked(2).forEach { pair ->
                            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(20.dp), modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                                pair.forEach { meta ->
                                    Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped), horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
                                        DesignSystemText(text = meta.label, style = DesignSystemTypography.Style.Eyebrow, color = DesignSystemTypography.Color.Tertiary)
                                        // Labels always use the Eyebrow style; only the value text
                                        // follows the size-dependent style computed above.
                                        DesignSystemText(text = meta.value, style = style.value, color = DesignSystemTypography.Color.Primary)
                                    }
                                }
                            }
                        }
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier) {
                            val notes = props.notes
                            // Notes get a divider and centred secondary text only when they are
                            // non-null; an empty string still draws both.
                            if (notes != null) {
                                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier) {
                                    DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))
                                    DesignSystemText(text = notes, style = DesignSystemTypography.Style.Text3, color = DesignSystemTypography.Color.Secondary, alignment = TextAlign.Center, modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard, horizontal = 20.dp))
                                }
                            }
                            val partiesClaimedProps = props.partiesClaimedProps
                            // The claimed-by footer is added at the bottom only when the props
                            // carry parties-claimed data.
                            if (partiesClaimedProps != null) {
                                PartiesClaimedComposables.PartiesClaimedFooter(partiesClaimedProps)
                            }
                        }
                    }
                }
                val body = content as (Composer, Int) -> Unit
                body(p1 as Composer, p2 as Int)
            }
            17 -> {
                val self = first as TicketCarouselEnhancedComposables
                val props = second as TicketsCarouselEnhancedTicketProps
                val composer = p1 as Composer
                // Renders a full enhanced ticket detail item from props.
                self.TicketsDetailEnhancedItem(props, composer, updateChangedFlags(0x31))
            }
            18 -> {
                val self = first as TicketsCarouselPagerComposables
                val item = second as TicketsCarouselItemSpec
                val composer = p1 as Composer
                // Renders one pager item for the given carousel item spec.
                self.Item(item, composer, updateChangedFlags(0x31))
            }
            // Size callback: p1 and p2 arrive as Dp values for width and height, and are written
            // into two shared MutableState holders, which recomposes anything that reads them.
            19 -> {
                val self = first as MutableState<Dp>
                val pageHeight = second as MutableState<Dp>
                val width = p1 as Dp
                val height = p2 as Dp
                self.value = width
                pageHeight.value = height
                // Returns early; this branch has no Composer to pass on.
                return Unit
            }
            // Renders an icon button with an outlined add-circle icon whose click runs the
            // captured function; the secure-entry props are cast but never read.
            20 -> {
                val self = first as () -> Unit
                val secureEntryProps = second as TicketsCarouselTicketCardComposables.SecureEntryProps
                val content: @Composable () -> Unit = {
                    IconButton(onClick = self,
                        content = {
                            Icon(contentDescription = null,
                                imageVector = Icons.Outlined.AddCircle
                            )
                        }
                    )
                }
                val body = content as (Composer, Int) -> Unit
                body(p1 as Composer, p2 as Int)
            }
            21 -> {
                val self = first as TicketsCarouselTicketCardComposables
                val modifier = second as Modifier
                val composer = p1 as Composer
                // Renders the saved-to-device marker with the captured modifier.
                self.SavedToDevice(modifier, composer, updateChangedFlags(55))
            }
            22 -> {
                val self = first as TicketAcknowledgementBannerComposables
                val modifier = second as Modifier
                val composer = p1 as Composer
                // Renders the banner's warning avatar.
                self.WarningAvatar(modifier, composer, updateChangedFlags(0x31))

            }
            23 -> {
                val self = first as TicketAcknowledgementDrawerComposables
                val modifier = second as Modifier
                val composer = p1 as Composer
                // Renders the drawer's submit-error notice.
                self.SubmitErrorNotice(modifier, composer, updateChangedFlags(0x31))
            }
            24 -> {
                val self = first as TicketAcknowledgementDrawerComposables
                val props = second as EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps.Explicit
                val composer = p1 as Composer
                // Renders one explicit acknowledgement row from its props.
                self.ExplicitAcknowledgementRow(props, composer, updateChangedFlags(0x31))

            }
            25 -> {
                val self = first as TicketAcknowledgementDrawerComposables
                val orgName = second as String
                val composer = p1 as Composer
                // Renders acknowledgement copy for the given organisation name.
                self.AcknowledgementText(orgName, composer, androidx.compose.runtime.updateChangedFlags(49))
            }
            // Composes the ticket action bar from the carousel's content view-model flow. The
            // relay's current value is the initial state, and nothing is drawn while the collected
            // value is null.
            26 -> {
                val self = first as Flow<TicketsCarouselViewModel.ContentViewModel?>
                val fragment = second  as TicketsCarouselFragment
                val content: @Composable () -> Unit = {
                    val contentViewModelState = self.collectAsState(fragment.viewModelRelay.value)
                    val ticketIndex = fragment.targetTicketIndex
                    val contentViewModel = contentViewModelState.value
                    if (contentViewModel != null) {
                        // getOrNull keeps an out-of-range index from throwing. With 2 tickets and
                        // index 5, ticket is null, so actions fall back to the group's actions and
                        // then to an empty list.
                        val ticket = contentViewModel.tickets.getOrNull(ticketIndex.intValue)
                        val actions = ticket?.actions ?: contentViewModel.ticketGroup.actions ?: emptyList()
                        val googleWalletUrl = ticket?.googleWalletUrl
                        val isGoogleWalletLoading = fragment.isGoogleWalletLoading
                        // actions, the wallet URL and the loading flag are read at composition;
                        // the click lambdas below run only when the user taps.
                        val actionBarProps: TicketsActionBarComposables.Props = buildTicketActionBarProps(
                            actions,
                            googleWalletUrl,
                            isGoogleWalletLoading,
                            {
                                // The transfer, share and resale handlers re-read ticketIndex at
                                // click time, so they target the page that is shown when the user
                                // taps.
                                fragment.publishUIEvent(
                                    TicketsCarouselEvent.TransferClicked(contentViewModel.partiesStatus, contentViewModel.ticketGroup, contentViewModel.tickets.getOrNull(ticketIndex.intValue))
                                )
                            },
                            {
                                fragment.publishUIEvent(
                                    TicketsCarouselEvent.ManageClicked(contentViewModel, contentViewModel.partiesStatus)
                                )
                            },
                            {
                                fragment.publishUIEvent(
                                    TicketsCarouselEvent.ResaleClicked(contentViewModel.ticketGroup.id, fragment.ticketGroupId, contentViewModel.partiesStatus)
                                )
                            },
                            {
                                fragment.publishUIEvent(
                                    TicketsCarouselEvent.ShareClicked(contentViewModel.partiesStatus, contentViewModel.ticketGroup, contentViewModel.tickets.getOrNull(ticketIndex.intValue))
                                )
                            },
                            {
                                // The wallet click reports the ticket captured at composition,
                                // which may be null when the index was out of range.
                                fragment.publishUIEvent(
                                    TicketsCarouselEvent.GoogleWalletClicked(ticket)
                                )
                            },
                        )
                        // A change in the built props fades the old bar out while the new one
                        // fades in, instead of swapping it instantly.
                        Crossfade(
                            targetState = actionBarProps,
                            label = "action-bar-transition",
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                        ) { barProps ->
                            TicketsActionBarComposables.TicketsActionBar(barProps)
                        }
                    }
                }
                val body = content as (Composer, Int) -> Unit
                body(p1 as Composer, p2 as Int)
            }
            // Barcode cover analytics: p1 says whether the barcode was scanned at open, and p2 is
            // the barcode text shown. The listener must be a TicketsCarouselFragmentListener to
            // reach the fragment.
            27 -> {
                val listener = first as TicketsCarouselItemSpecTransformer.Listener
                val ticket = second as EventTicket
                val isScannedAtOpen = p1 as Boolean
                val barcode = p2 as String?
                val fragment = (listener as TicketsCarouselFragmentListener).fragment
                // The relay may still hold null. A party id is reported only when partiesStatus is
                // Manage; in every other case party_id stays null.
                val contentViewModel = fragment.viewModelRelay.value
                val party = contentViewModel?.partiesStatus as? PartiesStatus.Manage
                val partyId = party?.party?.id
                fragment.analytics.track(
                    TsmUserTicketsActionClick(
                        if (isScannedAtOpen) TsmEnumUserTicketsActionActivityType.COVER_BARCODE else TsmEnumUserTicketsActionActivityType.UNCOVER_BARCODE,
                        TsmEnumUserTicketsActionItemType.BARCODE,
                    ).apply {
                        // The activity type is COVER_BARCODE when isScannedAtOpen is true and
                        // UNCOVER_BARCODE otherwise; the item type is always BARCODE.
                        ui_origin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS
                        // display_value records the text passed in as p2, while barcode records
                        // the ticket's own barcode display value, which is null when the ticket
                        // has no barcode.
                        display_value = barcode
                        this.barcode = ticket.barcode?.displayValue
                        // Scan status reflects the ticket's current isScanned flag, not p1.
                        scan_status = if (ticket.isScanned) TsmEnumUserTicketsActionScanStatus.SCANNED else TsmEnumUserTicketsActionScanStatus.UNSCANNED
                        party_id = partyId
                        // toLongOrNull reports a non-numeric event id such as "abc" as null
                        // instead of throwing.
                        event_id = fragment.eventId.toLongOrNull()
                        ticket_group_id = fragment.ticketGroupId
                    },
                )
                return Unit
            }
            // Transfer-cancel failure callback: p1 is the status code and p2 an optional error
            // message.
            28 ->{
                val self = first as EventTicketsTransferSellControllerImpl
                val listingTransferData = second as ListingTransferData
                val statusCode = p1 as Int
                val message = p2  as String?
                self.transferCancelAnalytics.analytics.logEvent("Transfer Send", "Cancel", null, "failure")
                // The failure is reported twice, first through the legacy logEvent call and then
                // as a tracked TsmTransfersCancelError that carries the listing id, the status
                // code widened to Long, and the ticket group id.
                self.analytics.track(
                    TsmTransfersCancelError(
                        message,
                        listingTransferData.id.toLong(),
                        statusCode.toLong(),
                    ).apply {
                        ticket_group_id = listingTransferData.ticketGroupId
                    },
                )
                return Unit
            }
            else -> {
                // Fallback branch for every other classId: it counts the gallery assets shown and
                // reports them through the captured message callback.
                val content = first as ImmutableList<UgcAssetGalleryRow>
                val onMessage = second as (Any?) ->Any?
                val origin = p1 as TsmEnumListingAssetGalleryUiOrigin
                val contentType = p2 as  TsmEnumEventListingAssetGalleryContentType?
                val shownAssetCount = content.sumOf { it.items.size }
                // The content type may be null. The callback's return value is discarded.
                onMessage(ListingDetailMessage.AssetGallery.Shown(origin, contentType, shownAssetCount))
            }
        }
        // Reached by every branch that does not return early, so invoke yields Unit in all cases.
        return Unit
    }
}
