/*
 * Maps feed entity models to the view's item specs, one entity per addModel call. Each result is
 * appended to a list the caller owns, so the order follows the calls. The constructor holds the
 * current transfer state: ids with accepts or declines in flight, per-transfer accept enablement,
 * per-acknowledgement check states and whether to show required-acknowledgement errors. Only the
 * transfer branch reads these. Taps and impressions become ItemSpecAction or AccountLinkAction
 * instances keyed by a kind byte, or lambdas that call the presenter through the transformer's
 * listener.
 */
package com.galrotro.mytickets.legacy

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.galrotro.android.R
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.ui.view.DayOfEventUiUtils
import com.galrotro.android.dayofevent.transfer.accept.AcknowledgementItemSpec
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderComposables
import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentAccountLink
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentDefault
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentNotice
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentPrompt
import com.galrotro.domain.common.model.mytickets.MyTicketsCardPointerData
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedStyleType
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.mytickets.legacy.view.MyTicketsAccountLinkProps
import com.galrotro.mytickets.legacy.view.MyTicketsBannerProps
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedCardProps
import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerProps
import com.galrotro.mytickets.legacy.view.MyTicketsFeaturedPointerProps
import com.galrotro.mytickets.legacy.view.MyTicketsIngestionProps
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingProps
import kotlinx.collections.immutable.toImmutableList

// entity model -> view props (state model)
@Suppress("CyclomaticComplexMethod", "LongMethod")
class TransformerAdder(
    val transformer: MyTicketsItemSpecTransformer,
    val pendingAccepts: List<String>,
    val pendingDeclines: List<String>,
    val enableAccept: Map<String, Boolean>,
    val transferAcknowledgementStates: Map<String, Map<String, Boolean>>,
    val showAcknowledgementErrors: Boolean,
) {

    /**
     * Adds at most one spec to props. Excluded ids, list, default and prompt content,
     * non-season-ticketholder cards and hidden account-link banners add nothing.
     */
    fun addModel(
        output: BuzzfeedOutput<*, *>,
        excludedIds: Set<String>,
        props: ArrayList<MyTicketsItemSpec>,
        entityModel: MyTicketsBuzzfeedContent,
    ) {
        val context = transformer.context

        // skip content whose id has been excluded
        if (entityModel.id in excludedIds) return

        // Each branch yields a spec or null, and only a non-null spec is appended at the end.
        val item: MyTicketsItemSpec? = when (entityModel) {
            is MyTicketsBuzzfeedContentList,
            is MyTicketsBuzzfeedContentDefault,
            is MyTicketsBuzzfeedContentPrompt -> null
            is MyTicketsBuzzfeedContentIngestion -> run {
                val entityId = entityModel.id
                val displayInfo = entityModel.data.displayInfo
                val status = entityModel.data.status
                val titlePrimaryText = displayInfo.title?.primary
                val titleSecondaryText = displayInfo.title?.secondaryDisplayText(context.resources)
                val imageUrl = displayInfo.fileName
                // isDismissible is true only when some action has type DISMISS, and null actions
                // give false. The kind 0 callback also needs that action's URL, so a DISMISS
                // action with no URL shows a dismiss button whose tap is only tracked.
                val hasDismissAction = entityModel.data.actions?.any { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS }
                    ?: false

                val viewProps = MyTicketsIngestionProps(
                    status = status,
                    titleText = titlePrimaryText,
                    bodyText = titleSecondaryText,
                    fileName = imageUrl,
                    isDismissible = hasDismissAction
                )

                MyTicketsItemSpec.Ingestion(
                    key = entityId,
                    props = viewProps,
                    onDismissClick = ItemSpecAction(transformer, entityModel, 0)
                )
            }
            is MyTicketsBuzzfeedContentNotice -> {
                val viewProps = MyTicketsBannerProps(
                    icon = entityModel.data.title.secondary,
                    title = entityModel.data.title.primary,
                    description = entityModel.data.description
                )

                MyTicketsItemSpec.Banner(entityModel.id, viewProps)
            }
            is MyTicketsBuzzfeedContentEventTicketsPointer -> {
                // The cancelled badge needs both the transformer's feature flag and the event's
                // cancelled flag. The same value goes to featured and compact props.
                val showEventCancelledBadge = transformer.isEventCancellationBadgeEnabled && entityModel.data.isCancelled

                // Kept as a lambda so the compact spec is mapped only when the style falls through
                // to it.
                val compactPointer: () -> MyTicketsItemSpec = {
                    val analyticsContent = entityModel.data

                    val viewProps = EventTicketsHeaderComposables.mapEventTicketContentToProps(context, analyticsContent).let { props ->
                        // The short title is preferred for the secondary line, as on the large card;
                        // without any layout the image strip collapses to a gutter.
                        val headlines = analyticsContent.displayInfo?.run { shortTitle ?: title }
                        // secondaryTitle stays null unless the chosen headline has a secondary
                        // line; the prefix passed with it may still be null.
                        MyTicketsCompactPointerProps(
                            id = analyticsContent.eventId,
                            boxyImage = analyticsContent.displayInfo?.layoutStyles?.layeredImage?.compactImage,
                            isImageCollapsed = analyticsContent.displayInfo?.layout == null,
                            primaryTitleText = props.primaryTitleText,
                            secondaryTitle = headlines?.secondary?.let { MyTicketsCompactPointerProps.SecondaryTitle(headlines.secondaryPrefix, it) },
                            dateTimeText = props.dateTimeText,
                            showCancellationBadge = showEventCancelledBadge,
                        )
                    }

                    MyTicketsItemSpec.CompactPointer(entityModel.id, viewProps, ItemSpecAction(transformer, entityModel, 1))
                }

                // FEATURED gets the large card. COMPACT and every other style fall back to the
                // compact pointer.
                when (entityModel.styleType) {
                    MyTicketsBuzzfeedStyleType.FEATURED -> {
                        val analyticsContent = entityModel.data

                        // The event tickets image is shown only for the LAYERED_IMAGE layout.
                        val viewProps = EventTicketsHeaderComposables.mapEventTicketContentToProps(context, analyticsContent).let { props ->
                            MyTicketsFeaturedPointerProps(
                                data = analyticsContent,
                                primaryTitleText = props.primaryTitleText,
                                secondaryTitleText = props.secondaryTitleText,
                                dateTimeText = props.dateTimeText,
                                infoText = props.infoText,
                                allLabelsOpaque = props.allLabelsOpaque,
                                displayEventTicketsImage = analyticsContent.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE,
                                showCancellationBadge = showEventCancelledBadge,
                            )
                        }

                        // Kind 2 posts the same navigation event that the compact pointer's kind 1
                        // posts.
                        val openActionWithContent: () -> Unit = ItemSpecAction(transformer, entityModel, 2)

                        MyTicketsItemSpec.FeaturedPointer(entityModel.id, viewProps, openActionWithContent)
                    }
                    MyTicketsBuzzfeedStyleType.COMPACT -> compactPointer()
                    else -> compactPointer()
                }
            }
            is MyTicketsBuzzfeedContentTransferIncoming -> {
                val transferId = entityModel.data.transferId

                // pendingAccepts is checked first, so an id in both lists counts as
                // PENDING_ACCEPT.
                val transferState = when {
                    transferId in pendingAccepts -> MyTicketsItemSpecTransformer.TransferState.PENDING_ACCEPT
                    transferId in pendingDeclines -> MyTicketsItemSpecTransformer.TransferState.PENDING_DECLINE
                    else -> MyTicketsItemSpecTransformer.TransferState.NONE
                }

                // Works on a copy, so the default set below stays local to this call and the
                // constructor map is left as it was.
                val enableAcceptMutable = enableAccept.toMutableMap()
                val acknowledgements = entityModel.data.acknowledgements
                // Only explicit acknowledgements marked required count. Implicit ones and null
                // acknowledgements give an empty list.
                val acknowledgementsRequired =
                    acknowledgements?.filterIsInstance<Acknowledgement.Explicit>()
                        ?.filter { it.required }.orEmpty()
                val acceptedWithoutAcknowledgements = acknowledgementsRequired.isEmpty()
                // An existing entry, true or false, is kept. Without one, accept is enabled only
                // when nothing is required. For example, one required explicit acknowledgement
                // gives false, and isPrimaryActionDimmed then turns true because an accept action
                // exists and the entry is not true.
                if (transferId !in enableAccept) {
                    enableAcceptMutable[transferId] = acceptedWithoutAcknowledgements
                }

                // Stored check states are keyed by transfer id, then by acknowledgement id. A
                // transfer with none gets an empty map, so the server values apply.
                val acknowledgementStatesByAckId =
                    transferAcknowledgementStates[entityModel.data.transferId] ?: emptyMap()

                val displayInfo = entityModel.data.displayInfo
                val entityEvent = entityModel.data.event
                val actions = entityModel.data.actions
                val acknowledgementViewState =
                    entityModel.data.acknowledgements.orEmpty().mapNotNull { acknowledgement ->
                        when (acknowledgement) {
                            is Acknowledgement.Explicit -> {
                                // A stored check state overrides the server's isAcknowledged. For
                                // example, if the server sends false but the user checked the box,
                                // the stored true is used and no error shows. showRequiredError
                                // needs the error flag on, the acknowledgement required and still
                                // unchecked.
                                val acknowledged = acknowledgementStatesByAckId[acknowledgement.id]
                                    ?: acknowledgement.isAcknowledged
                                AcknowledgementItemSpec.Explicit(
                                    acknowledgement,
                                    isAcknowledged = acknowledged,
                                    showRequiredError = showAcknowledgementErrors && acknowledgement.required && !acknowledged
                                )
                            }
                            is Acknowledgement.Implicit -> AcknowledgementItemSpec.Implicit(acknowledgement)
                            // Unknown acknowledgements are dropped, so they affect neither the
                            // list nor showAcknowledgementsBottomSpace.
                            Acknowledgement.Unknown -> null
                        }
                    }

                val events = entityModel.data.events
                // More than one event makes a group. One event or a null list takes the
                // single-transfer path, here and in the date text.
                val isGroup = events != null && events.size > 1

                // For a group of 3 events with a non-blank main performer, the title is the
                // performer with no secondary line. Otherwise the event's title is used, which
                // also covers groups with a blank performer. If that title is null, the event's
                // shortTitle is used.
                val groupName: TitleMetadata? =
                    (if (isGroup && entityModel.data.displayInfo.mainEventPrimaryPerformer.isNullOrBlank().not()) {
                        // if it's a group show group name in primary title
                        TitleMetadata(entityModel.data.displayInfo.mainEventPrimaryPerformer!!, null, null)
                    } else {
                        // if it's not a group drop back to single transfer display title logic and prefer Title over ShortTitle
                        entityModel.data.event.displayInfo?.title
                    }) ?: entityEvent.displayInfo?.shortTitle

                val primaryTitleText = groupName?.primary

                // Each action is the first of its type in the list. VERIFY_EMAIL and VERIFY_PHONE
                // both count as verify.
                val acceptAction = actions?.firstOrNull { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.ACCEPT }
                val verifyAction = actions?.firstOrNull {
                    it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL || it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE
                }
                val declineAction = actions?.firstOrNull { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE }

                // While an accept is pending the label is empty; showPrimaryActionProgress is true
                // for the same id.
                val acceptButtonText = if (transferState == MyTicketsItemSpecTransformer.TransferState.PENDING_ACCEPT) {
                    ""
                } else {
                    acceptAction?.text.orEmpty()
                }

                // Accept wins over verify. With neither, the action is Inert, which also forces
                // showAcknowledgements on even with no acknowledgements.
                val primaryAction = if (acceptAction != null) {
                    MyTicketsTransferIncomingProps.PrimaryAction.Accept(acceptButtonText)
                } else if (verifyAction != null) {
                    MyTicketsTransferIncomingProps.PrimaryAction.Verify(verifyAction.text)
                } else {
                    MyTicketsTransferIncomingProps.PrimaryAction.Inert
                }

                // showAcknowledgementsBottomSpace is true when there are no acknowledgements or the
                // last one is not Explicit. The primary action's progress and the dimmed decline
                // action both follow a pending accept.
                val viewProps = MyTicketsTransferIncomingProps(
                    senderImageUrl = displayInfo.images?.senderImage?.takeIf {
                        // Blank image URLs become null so the view treats them as absent.
                        displayInfo.images != null && it.isNotBlank()
                    },
                    titleText = displayInfo.title?.primary,
                    senderText = displayInfo.title?.secondaryDisplayText(context.resources),
                    eventImageUrl = displayInfo.images?.eventImage?.takeIf {
                        displayInfo.images != null && it.isNotBlank()
                    },
                    eventTitlePrimary = primaryTitleText,
                    eventTitleSecondary = groupName?.secondaryDisplayText(context.resources),
                    eventDateTimeText = run {
                        // Only this text differs between group and single transfers; the title
                        // logic above follows the same split.
                        when {
                            events != null && events.size > 1 -> {
                                // For 3 events this yields the plural string for 3. When the main
                                // venue is non-blank, that count text is wrapped in the venue
                                // format.
                                context.resources.getQuantityString(
                                    R.plurals.bulk_transfers_event_count,
                                    events.size,
                                    events.size
                                ).let {
                                    // standard group, use main venue instead of main schedule
                                    val mainVenue = entityModel.data.displayInfo.mainEventVenue

                                    if (mainVenue.isNullOrBlank().not()) {
                                        context.getString(
                                            R.string.bulk_transfers_events_at_venue,
                                            it,
                                            mainVenue
                                        )
                                    } else {
                                        // A group with a blank or missing venue shows only the
                                        // event count.
                                        it
                                    }
                                }
                            }
                            else -> {
                                // single transfer
                                entityEvent.schedule?.getFormattedLocalDatetime(context).orEmpty()
                            }
                        }
                    },
                    eventInfoText = entityEvent.displayInfo?.ticketMeta?.joinToString(
                        context.resources.getString(R.string.sge_dot_separator_space_padded)
                    ) { DayOfEventUiUtils.formatLabelValueWithoutSeparator(context.resources, it.label, it.value).orEmpty() },
                    acknowledgements = acknowledgementViewState.toImmutableList(),
                    showAcknowledgements = acknowledgementViewState.isNotEmpty() ||
                        primaryAction is MyTicketsTransferIncomingProps.PrimaryAction.Inert,
                    showAcknowledgementsBottomSpace = acknowledgementViewState.isEmpty() ||
                        acknowledgementViewState.last() !is AcknowledgementItemSpec.Explicit,
                    isPrimaryActionDimmed = acceptAction != null && (
                        enableAcceptMutable[entityModel.data.transferId] != true ||
                            transferState == MyTicketsItemSpecTransformer.TransferState.PENDING_DECLINE
                        ),
                    showPrimaryActionProgress = entityModel.data.transferId in pendingAccepts,
                    showDeclineAction = declineAction != null,
                    isDeclineActionDimmed = transferState == MyTicketsItemSpecTransformer.TransferState.PENDING_ACCEPT,
                    showDeclineActionProgress = entityModel.data.transferId in pendingDeclines,
                    primaryAction = primaryAction
                )

                // The decline tap goes through ItemSpecAction kind 3. Accept and acknowledgement
                // taps go straight to the presenter, and so does an acknowledgement's link.
                MyTicketsItemSpec.TransferIncoming(
                    entityModel.id,
                    viewProps,
                    onPrimaryActionClick = {
                        transformer.listener.presenter.onTransferAcceptClicked(entityModel, viewProps)
                    },
                    onDeclineClick = ItemSpecAction(transformer, entityModel, 3),
                    onAcknowledgementChange = { itemSpec, isChecked ->
                        transformer.listener.presenter.onTransferAcknowledgementClicked(entityModel, itemSpec, isChecked)
                    },
                    onLinkClick = {
                        transformer.listener.presenter.onTransferAcknowledgementLinkClicked(it)
                    }
                )
            }
            is MyTicketsCard -> {
                // Only SEASON_TICKETHOLDER cards produce a spec. FEATURED, COMPACT, LIST_VERTICAL
                // and UNKNOWN cards add nothing.
                when (entityModel.styleType) {
                    MyTicketsBuzzfeedStyleType.SEASON_TICKETHOLDER -> {
                        // A missing background or underlay color string leaves that color null.
                        // The title is always mapped and the subtitle only when present.
                        val viewProps = MyTicketsBuzzfeedCardProps(
                            backgroundColor = entityModel.data.backgroundColor?.toColorInt()?.let { Color(it) },
                            backgroundImageUrl = entityModel.data.backgroundImageUrl,
                            logoUrl = entityModel.data.logoUrl,
                            heroText = entityModel.data.heroText,
                            underlayColor = entityModel.data.labelUnderlayColor?.toColorInt()?.let { Color(it) },
                            title = entityModel.data.title.toProps(),
                            subtitle = entityModel.data.subtitle?.toProps(),
                            a11yLabel = entityModel.data.description,
                        )

                        // A card with no action gets a null call-to-action callback. Otherwise
                        // kind 4 posts navigation and tracks the click.
                        val onCtaPressed: (() -> Unit)? = run {
                            entityModel.data.action
                                ?.let { _ ->
                                    ItemSpecAction(transformer, entityModel, 4)
                                }
                        }

                        // The last argument is the show callback, kind 5, which tracks the card
                        // impression.
                        MyTicketsItemSpec.Card(entityModel.id, viewProps, onCtaPressed, ItemSpecAction(transformer, entityModel, 5))
                    }
                    MyTicketsBuzzfeedStyleType.FEATURED,
                    MyTicketsBuzzfeedStyleType.COMPACT,
                    MyTicketsBuzzfeedStyleType.LIST_VERTICAL,
                    MyTicketsBuzzfeedStyleType.UNKNOWN,
                    -> null
                }
            }
            is MyTicketsBuzzfeedContentAccountLink -> {
                // A banner flagged as hidden yields no spec and so is never tracked as shown.
                if (entityModel.data.showBanner) {
                    val viewProps = MyTicketsAccountLinkProps(
                        bannerHeader = entityModel.data.bannerHeader,
                        bannerText = entityModel.data.bannerText,
                        buttonText = entityModel.data.buttonText,
                        linkUrl = entityModel.data.linkUrl,
                        promptType = when (entityModel.data.mlbUserIntentType) {
                            // Each user intent maps to its own prompt type, which both the show
                            // and click events carry.
                            MlbUserIntentType.BUYER -> TsmEnumUserAccountLinkingPromptType.MLB_BUYER_FLOW
                            MlbUserIntentType.SELLER -> TsmEnumUserAccountLinkingPromptType.MLB_SELLER_FLOW
                            MlbUserIntentType.RELINKER -> TsmEnumUserAccountLinkingPromptType.MLB_RELINK_FLOW
                        }
                    )

                    // onShow uses kind 0 to track the impression. onButtonClick uses kind 1 to
                    // track the click and send the link URL to the view.
                    MyTicketsItemSpec.AccountLink(
                        key = entityModel.id,
                        props = viewProps,
                        onButtonClick = AccountLinkAction(transformer, viewProps, 1),
                        onShow = AccountLinkAction(transformer, viewProps, 0)
                    )
                } else {
                    null
                }
            }
        }

        // props is only appended to, never cleared, so the caller controls reuse and ordering.
        if (item != null) {
            props.add(item)
        }
    }

    /**
     * A missing label or value color draws white, the color of the card's other text.
     */
    private fun MyTicketsCardPointerData.LabeledValue.toProps() = MyTicketsBuzzfeedCardProps.LabeledValue(
        label = label,
        labelColor = labelColor?.toColorInt()?.let { Color(it) } ?: Color.White,
        value = value,
        valueColor = valueColor?.toColorInt()?.let { Color(it) } ?: Color.White,
    )
}
