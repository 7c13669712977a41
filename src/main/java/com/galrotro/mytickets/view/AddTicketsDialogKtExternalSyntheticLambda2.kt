/*
 * Runs one of eighteen callback bodies, chosen by the byte in `$r8$classId`, using the three
 * captured values `f$0`, `f$1` and `f$2`. Each body casts those values to the types it expects and
 * then works on objects held elsewhere: presenters, Compose state, Rx relays, navigators, trackers
 * and saved-state providers. No body keeps state inside this class. Most bodies return Unit.
 * Bodies 5, 10 and 14 return a computed value, and several branches instead call the outline
 * helper and return null. One body writes a restored state into a provider, and another reads a
 * restored state from a provider to build an initial model.
 */
package com.galrotro.mytickets.view

import android.os.Parcelable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.galrotro.android.dayofevent.DayOfEventNavigatorDelegate
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.rx.modular2.NextActionModule
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.settings.view.`SettingsComposables$$ExternalSyntheticLambda17`
import com.galrotro.android.utilities.`KotlinRxUtilsKt$$ExternalSyntheticLambda1`
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfo
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.`EventTicketsFragment$$ExternalSyntheticLambda10`
import com.galrotro.eventtickets.view.`EventTicketsFragment$onCreateCustomView$1`
import com.galrotro.eventtickets.view.legacy.EventTicketsItemSpecFactory
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.eventtickets.view.legacy.carousel.Props
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment
import com.galrotro.eventtickets.view.legacy.carousel.`TicketsCarouselFragment$listener$1`
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselItemSpecTransformer
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewModel
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenter
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.mvp.`EventTicketsPresenterImpl$$ExternalSyntheticLambda5`
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumEventItemItemType
import com.galrotro.java.tracker.TsmEnumEventListingAssetGalleryContentType
import com.galrotro.java.tracker.TsmEnumListingAssetGalleryUiOrigin
import com.galrotro.java.tracker.TsmEnumTransfersItemActivityType
import com.galrotro.java.tracker.TsmEnumTransfersStatus
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmTransfersItemClick
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.listingdetail.core.model.ThumbnailAsset
import com.galrotro.listingdetail.presentation.props.AssetGalleryItem
import com.galrotro.listingdetail.presentation.props.AssetGalleryProps
import com.galrotro.listingdetail.presentation.props.SpotlightAsset
import com.galrotro.listingdetail.presentation.props.SpotlightProps
import com.galrotro.mytickets.legacy.MyTicketsItemSpecTransformer
import com.galrotro.mytickets.legacy.MyTicketsTransferAcceptController
import com.galrotro.mytickets.legacy.`MyTicketsTransferAcceptController$$ExternalSyntheticLambda1`
import com.galrotro.mytickets.legacy.`MyTicketsTransferAcceptController$$ExternalSyntheticLambda2`
import com.galrotro.mytickets.legacy.`MyTicketsTransferAcceptController$$ExternalSyntheticLambda7`
import com.galrotro.mytickets.legacy.`MyTicketsTransferAcceptController$$ExternalSyntheticLambda8`
import com.galrotro.mytickets.legacy.`MyTicketsTransferAcceptController$$ExternalSyntheticLambda9`
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingProps
import com.galrotro.mytickets.presentation.`MyTicketsPresentation$$ExternalSyntheticLambda8`
import com.galrotro.navigation.di.`NavigationHostModule$$ExternalSyntheticLambda0`
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.`OolongRuntimeHelper$$ExternalSyntheticLambda1`
import com.galrotro.oolong.android.OolongSavedStateProvider
import com.galrotro.oolong.android.RestoredState
import com.galrotro.performer.presentation.effect.PerformerEffects
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.logic.PerformerPresentation
import com.galrotro.pricegraph.`PriceGraphControllerImpl$$ExternalSyntheticLambda29`
import com.uber.autodispose.`Scopes$$ExternalSyntheticLambda0`
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * Several merged lambda bodies; `$r8$classId` selects the body and `f$0`..`f$2` hold its captured values.
 */
class `AddTicketsDialogKt$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `$r8$classId`: Byte
) : () -> Any? {

    /**
     * Takes no arguments, so everything a body uses comes from the fields. The selector and the
     * captured values must match when the object is built, or a cast in the chosen body fails with
     * ClassCastException before any side effect.
     */
    override fun invoke(): Any? {
        // The Byte selector is widened to Int. Any value outside 0..16, including a negative one,
        // runs the final else body.
        when (`$r8$classId`.toInt()) {
            // Body 0 starts MLB account linking for one event.
            0 -> {
                val onLinkMlbAccount = `f$0` as `MyTicketsPresentation$$ExternalSyntheticLambda8`
                val mlbAccountLinking = `f$1` as MlbAccountLinking
                val eventId = `f$2` as String
                // This cast only succeeds when the linking state is the Enabled subtype. Any other
                // subtype throws ClassCastException, so this body must only be built for an
                // enabled state.
                val enabled = mlbAccountLinking as MlbAccountLinking.Enabled
                // Passes the linking URL, the user intent type and the event id, in that order.
                onLinkMlbAccount.invoke(enabled.mlbAccountLinkingUrl, enabled.mlbUserIntentType, eventId)
                return Unit
            }
            // Body 1 handles a click on a listing transfer action, routed through the factory's
            // listener.
            1 -> {
                val action = `f$0` as ListingTransferData.Action
                val listingTransferData = `f$1` as ListingTransferData
                val eventTicketsListener: EventTicketsListener? = (`f$2` as EventTicketsItemSpecFactory).listener
                val actionType = action.type
                // The action type is looked up in the enum switch table by ordinal. A null type
                // becomes -1, so it can never equal 1 and falls to the else branch.
                val mapped = if (actionType == null) -1 else EventTicketsItemSpecFactory.WhenMappings.`$EnumSwitchMapping$0`[actionType.ordinal]
                if (mapped == 1) {
                    // The sub-action list comes from the action's meta, or is null when the action
                    // has no meta. `makeCopy` builds the data shown on the sheet from that list.
                    var subActions: List<ListingTransferData.Action>? = null
                    val meta = action.meta
                    if (meta != null) {
                        subActions = meta.actions
                    }
                    val copy = listingTransferData.makeCopy(subActions)
                    if (eventTicketsListener != null) {
                        // The listener is assumed to be the fragment's own listener
                        // implementation. The fragment is reached through `this$0` to get its
                        // presenter.
                        val eventTicketsFragment: EventTicketsFragment = (eventTicketsListener as `EventTicketsFragment$onCreateCustomView$1`).`this$0`
                        val eventTicketsPresenterImpl = eventTicketsFragment.presenter as EventTicketsPresenterImpl
                        // The presenter's mode is set to BOTTOM_SHEET first, and only then is the
                        // copied data sent to the view.
                        eventTicketsPresenterImpl.actionMode = EventTicketsPresenterImpl.TransferListingActionMode.BOTTOM_SHEET
                        eventTicketsPresenterImpl.sendToView(`EventTicketsPresenterImpl$$ExternalSyntheticLambda5`(1.toByte(), copy))
                    }
                } else if (eventTicketsListener != null) {
                    (eventTicketsListener as `EventTicketsFragment$onCreateCustomView$1`).onClick(listingTransferData, action)
                }
                // When the listener is null, neither path does anything and the body still returns
                // Unit. Any mapped value other than 1 forwards the original data and action to
                // `onClick` unchanged.
                return Unit
            }
            // Body 2 opens transfer details for one ticket and then logs a transfer item click.
            2 -> {
                val eventTicketsItemSpecFactory = `f$0` as EventTicketsItemSpecFactory
                val transferInitiationTransfers = `f$1` as EventTicketsResponse.TransferInitiationTransfers
                val ticket = `f$2` as Ticket
                val listener: EventTicketsListener? = eventTicketsItemSpecFactory.listener
                if (listener != null) {
                    val event: Event = transferInitiationTransfers.event
                    val eventTicketsFragment: EventTicketsFragment = (listener as `EventTicketsFragment$onCreateCustomView$1`).`this$0`
                    val eventTicketsPresenter: EventTicketsPresenter = eventTicketsFragment.presenter
                    // The fragment's page view identifier is passed into the TransferDetails
                    // screen together with the event and the ticket.
                    val pageViewIdentifier = eventTicketsFragment.`getPageViewIdentifier_VH___6E$2`()
                    val eventTicketsPresenterImpl = eventTicketsPresenter as EventTicketsPresenterImpl
                    val dayOfEventNavigator: DayOfEventNavigator = eventTicketsPresenterImpl.dayOfEventNavigator
                    (dayOfEventNavigator as DayOfEventNavigatorDelegate).navigate(
                        DayOfEventScreen.Fragment.TransferDetails(event, ticket, pageViewIdentifier)
                    )
                    // Analytics happen only after navigation has been requested, and only when the
                    // factory has a listener.
                    val actionTracker: ActionTracker = eventTicketsFragment.`getAnalytics$2`()
                    // Maps AVAILABLE to SEND and UNAVAILABLE to QUESTION. Every other non-null
                    // status, such as ACCEPTED or PENDING, maps to MORE, and a null status stays
                    // null.
                    val activityType = when (ticket.status) {
                        null -> null
                        Ticket.Status.AVAILABLE -> TsmEnumTransfersItemActivityType.SEND
                        Ticket.Status.UNAVAILABLE -> TsmEnumTransfersItemActivityType.QUESTION
                        else -> TsmEnumTransfersItemActivityType.MORE
                    }
                    val ticketIds = ticket.ticketIds
                    // The item count is the size of `ticketIds` as a Long, or null when
                    // `ticketIds` is null. For example, three ids give 3L.
                    val clickData = TsmTransfersItemClick(activityType, ticketIds?.size?.toLong())
                    clickData.event_id = event.id
                    // This second mapping covers only four statuses. Any other status calls the
                    // outline helper and returns null from invoke, so nothing is tracked even
                    // though navigation has already happened.
                    val transfersStatus = when (ticket.status) {
                        null -> null
                        Ticket.Status.AVAILABLE -> TsmEnumTransfersStatus.AVAILABLE
                        Ticket.Status.UNAVAILABLE -> TsmEnumTransfersStatus.UNAVAILABLE
                        Ticket.Status.ACCEPTED -> TsmEnumTransfersStatus.ACCEPTED
                        Ticket.Status.PENDING -> TsmEnumTransfersStatus.PENDING
                        else -> {
                            `LazyKt$$ExternalSyntheticBUOutline0`.m()
                            return null
                        }
                    }
                    clickData.status = transfersStatus
                    actionTracker.track(clickData)
                }
                return Unit
            }
            // Body 3 reports a click on an unclaimed ticket in the carousel.
            3 -> {
                val eventTicketsPartyResponse = `f$0` as EventTicketsPartyResponse?
                val carouselListener = `f$1` as TicketsCarouselItemSpecTransformer.Listener
                val contentViewModel = `f$2` as TicketsCarouselViewModel.ContentViewModel
                // A null party response makes the click do nothing.
                if (eventTicketsPartyResponse != null) {
                    val displayInfo: EventTicketDisplayInfo? = contentViewModel.parent.displayInfo
                    // The title is null when the parent view model has no display info. It is
                    // still passed to the callback.
                    val title = displayInfo?.title
                    val fragment: TicketsCarouselFragment = (carouselListener as `TicketsCarouselFragment$listener$1`).`this$0`
                    // Props are read from the fragment's MutableState delegate at click time. Null
                    // props mean the click is dropped.
                    val props = (fragment.`props$delegate` as MutableState<*>).value as Props?
                    if (props != null) {
                        props.onClickUnclaimedTicket.invoke(eventTicketsPartyResponse, title)
                    }
                }
                return Unit
            }
            // Body 4 forwards the transfer data and then the action to the captured click handler.
            4 -> {
                val onActionClick = `f$0` as `EventTicketsFragment$$ExternalSyntheticLambda10`
                val listingTransferData = `f$1` as ListingTransferData
                val action = `f$2` as ListingTransferData.Action
                onActionClick.invoke(listingTransferData, action)
                return Unit
            }
            // Body 5 runs no formatting itself. It returns a new callback object that captures the
            // date and both formatters with selector 9, and that object does the work only when it
            // is invoked.
            5 -> {
                val date = `f$0` as Date
                val simpleDateFormat = `f$1` as SimpleDateFormat
                val simpleDateFormat2 = `f$2` as SimpleDateFormat
                return `PriceGraphControllerImpl$$ExternalSyntheticLambda29`(date, simpleDateFormat, simpleDateFormat2, 9.toByte())
            }
            // Body 6 tracks VIDEO_FULLSCREEN before starting playback of the gallery item's URL.
            // Both callbacks are cast unchecked from Any.
            6 -> {
                val onTrack = `f$0` as (Any?) -> Any?
                val onPlayVideo = `f$1` as (Any?) -> Any?
                val galleryItem = `f$2` as AssetGalleryItem
                onTrack(TsmEnumEventItemItemType.VIDEO_FULLSCREEN)
                onPlayVideo(galleryItem.url)
                return Unit
            }
            // Body 7 closes the gallery. It calls the props' exit handler, then the fullscreen
            // exit handler, then the dismiss handler, always in that order.
            7 -> {
                val galleryProps = `f$0` as AssetGalleryProps
                val onExitFullscreen = `f$1` as () -> Any?
                val onDismiss = `f$2` as () -> Any?
                galleryProps.onExit.invoke()
                onExitFullscreen()
                onDismiss()
                return Unit
            }
            // Body 8 reports to the gallery props that content was shown, with its UI origin and
            // content type.
            8 -> {
                val galleryProps = `f$0` as AssetGalleryProps
                val origin = `f$1` as TsmEnumListingAssetGalleryUiOrigin
                val contentType = `f$2` as TsmEnumEventListingAssetGalleryContentType
                galleryProps.onShown.invoke(origin, contentType)
                return Unit
            }
            // Body 9 routes a thumbnail tap. A panorama asset sends its asset URL to the panorama
            // handler, and any other asset sends its thumbnail URL to the image handler.
            9 -> {
                val thumbnailAsset = `f$0` as ThumbnailAsset
                val onPanoramaClick = `f$1` as (Any?) -> Any?
                val onImageClick = `f$2` as (Any?) -> Any?
                if (thumbnailAsset.assetType.isPanoramaAsset()) {
                    onPanoramaClick(thumbnailAsset.assetUrl)
                } else {
                    onImageClick(thumbnailAsset.thumbnailUrl)
                }
                return Unit
            }
            // Body 10 picks one of two amounts by pricing option. AIP returns the first decimal
            // and BASE returns the second; for example, AIP with 12.50 and 10.00 returns 12.50.
            // Any other option calls the outline helper and yields null.
            10 -> {
                val pricingOption = `f$0` as PricingOption
                val bigDecimal = `f$1` as BigDecimal
                val bigDecimal2 = `f$2` as BigDecimal
                return when (pricingOption) {
                    PricingOption.AIP -> bigDecimal
                    PricingOption.BASE -> bigDecimal2
                    else -> {
                        `LazyKt$$ExternalSyntheticBUOutline0`.m()
                        null
                    }
                }
            }
            // Body 11 reports the spotlight asset on the pager's current page. `getOrNull` returns
            // null for an index out of range, so with three assets and page 5 no callback runs.
            11 -> {
                val assets = `f$0` as ArrayList<*>
                val pagerState = `f$1` as PagerState
                val spotlightProps = `f$2` as SpotlightProps
                val spotlightAsset = assets.getOrNull(pagerState.currentPage) as SpotlightAsset?
                if (spotlightAsset != null) {
                    spotlightProps.onAssetShown.invoke(spotlightAsset)
                }
                return Unit
            }
            // Body 12 finishes a slider drag. It clears the dragging flag first and then reports
            // the value rounded to the nearest Long, so 41.4f gives 41 and 41.5f gives 42. A NaN
            // value throws IllegalArgumentException from `roundToLong`.
            12 -> {
                val onValueChosen = `f$0` as (Long) -> Any?
                val isDragging = `f$1` as MutableState<Boolean>
                val sliderValue = `f$2` as MutableFloatState
                isDragging.value = false
                onValueChosen(sliderValue.floatValue.roundToLong())
                return Unit
            }
            // Body 13 runs the primary action of an incoming transfer card. The Accept action
            // starts an accept request, Verify opens verification, and Inert does nothing.
            13 -> {
                val incomingProps = `f$0` as MyTicketsTransferIncomingProps
                val listener: MyTicketsItemSpecTransformerListener = (`f$1` as MyTicketsItemSpecTransformer).listener
                val myTicketsBuzzfeedContent = `f$2` as MyTicketsBuzzfeedContent
                val primaryAction = incomingProps.primaryAction
                // The same item type is used for both the accept event and the verify analytics
                // event.
                val itemType = TsmEnumUserTicketsActionItemType.INCOMING_TRANSFER
                if (primaryAction is MyTicketsTransferIncomingProps.PrimaryAction.Accept) {
                    val incoming = myTicketsBuzzfeedContent as MyTicketsBuzzfeedContentTransferIncoming
                    val analytics: ActionTracker = listener.analytics
                    val actionClick = TsmUserTicketsActionClick(TsmEnumUserTicketsActionActivityType.ACCEPT, itemType)
                    // The event id is parsed to a Long. A missing or non-numeric id, such as
                    // "abc", is sent as null.
                    actionClick.event_id = incoming.data.event.eventId?.toLongOrNull()
                    actionClick.transfer_id = incoming.data.transferId
                    analytics.track(actionClick)
                    // The presenter must be MyTicketsPresenterImpl. It supplies both the accept
                    // controller and the listener that receives results.
                    val presenter = listener.presenter as MyTicketsPresenterImpl
                    val transferAcceptController: MyTicketsTransferAcceptController = presenter.transferAcceptController
                    val transferListener = presenter.transferListener
                    val model = transferAcceptController.model
                    val data = incoming.data
                    // Pending accepts are held in a Ref so that the completion callback built
                    // below shares the same list, including this transfer id. A missing model
                    // gives empty pending lists.
                    val pendingAcceptsRef = Ref.ObjectRef<List<String>>()
                    pendingAcceptsRef.element = (model.value as MyTicketsTransferAcceptController.Model?)?.pendingAccepts ?: emptyList()
                    val pendingDeclines: List<String> = (model.value as MyTicketsTransferAcceptController.Model?)?.pendingDeclines ?: emptyList()
                    val transferId = data.transferId
                    // These are the user's acknowledgement choices for this transfer, keyed by
                    // acknowledgement id. The map is empty when nothing was changed.
                    val changed: Map<Any?, Boolean> =
                        (transferAcceptController.changedAcknowledgements()[transferId] as Map<Any?, Boolean>?) ?: emptyMap()
                    // If required acknowledgements are still unacknowledged, no request is made.
                    // Instead the model is replaced by a copy made with `copy$default` from the
                    // current value, and nothing happens if there is no model.
                    if (transferAcceptController.getUnackedRequired(data, transferId).isNotEmpty()) {
                        val current = model.value as MyTicketsTransferAcceptController.Model?
                        if (current != null) {
                            model.accept(MyTicketsTransferAcceptController.Model.`copy$default`(current, null, null, null, null, 23))
                        }
                    } else if (!pendingDeclines.contains(transferId) && !pendingAcceptsRef.element.contains(transferId)) {
                        // The id is appended and the new list is published to the model before the
                        // request begins.
                        pendingAcceptsRef.element = pendingAcceptsRef.element + transferId
                        val current = model.value as MyTicketsTransferAcceptController.Model?
                        if (current != null) {
                            model.accept(current.copy(pendingAccepts = pendingAcceptsRef.element))
                        }
                        // Each acknowledgement is resolved in turn. Explicit ones take the user's
                        // changed value when present and keep their own otherwise; for example, id
                        // "a" marked false with changes {"a": true} becomes true. Implicit ones
                        // are kept, and Unknown becomes null and is filtered out.
                        val acknowledgements: List<Acknowledgement> = data.acknowledgements ?: emptyList()
                        val resolved = ArrayList<Acknowledgement?>(acknowledgements.size)
                        for (acknowledgement in acknowledgements) {
                            val updated: Acknowledgement? = if (acknowledgement is Acknowledgement.Explicit) {
                                val changedValue = changed[acknowledgement.id]
                                acknowledgement.copy(isAcknowledged = changedValue ?: acknowledgement.isAcknowledged)
                            } else if (acknowledgement !is Acknowledgement.Implicit) {
                                if (acknowledgement != Acknowledgement.Unknown) {
                                    // Any other acknowledgement subtype stops the body here and
                                    // returns null from invoke before a request is built.
                                    `LazyKt$$ExternalSyntheticBUOutline0`.m()
                                    return null
                                }
                                null
                            } else {
                                acknowledgement
                            }
                            resolved.add(updated)
                        }
                        val acknowledgementsToSend = resolved.filterNotNull()
                        // `fromCallable` hands the acknowledgement list over only when the
                        // observable is subscribed.
                        val acknowledgementsSource = Observable.fromCallable(`Scopes$$ExternalSyntheticLambda0`(13.toByte(), acknowledgementsToSend))
                        val acceptRequest = `PriceGraphControllerImpl$$ExternalSyntheticLambda29`(transferAcceptController, incoming, data, 12.toByte())
                        // Each emitted list is flat-mapped into the accept request, which captures
                        // the controller, the content and its data.
                        val accepted = acknowledgementsSource.flatMap(`KotlinRxUtilsKt$$ExternalSyntheticLambda1`(21.toByte(), acceptRequest))
                        val resultMapper = `NavigationHostModule$$ExternalSyntheticLambda0`(6.toByte())
                        // The result is mapped, the work runs on the controller's API scheduler,
                        // and results are observed on the Android main thread.
                        val acceptObservable = accepted.map(`KotlinRxUtilsKt$$ExternalSyntheticLambda1`(22.toByte(), resultMapper))
                            .subscribeOn(transferAcceptController.rxSchedulerFactory.api())
                            .observeOn(AndroidSchedulers.mainThread())
                        // The subscriber is tagged with the controller name and its logger so its
                        // errors and events can be traced.
                        val builder = GalroTroSubscriber2.Companion.builder("MyTicketsTransferAcceptController", transferAcceptController.logger)
                        val nextAction = `MyTicketsTransferAcceptController$$ExternalSyntheticLambda2`(transferAcceptController, 1.toByte())
                        builder.modules.add(NextActionModule(`SettingsComposables$$ExternalSyntheticLambda17`(nextAction, 5.toByte())))
                        builder.onAnalyticsError(`MyTicketsTransferAcceptController$$ExternalSyntheticLambda7`(transferAcceptController, data, 1.toByte()))
                        builder.onUnauthorized(`MyTicketsTransferAcceptController$$ExternalSyntheticLambda8`(transferAcceptController, 1.toByte()))
                        // Success and error are both delivered to the presenter's transfer
                        // listener with the incoming content. They differ only in the selector
                        // byte.
                        builder.onNext(`MyTicketsTransferAcceptController$$ExternalSyntheticLambda9`(transferListener, incoming, 2.toByte()))
                        builder.onError(`MyTicketsTransferAcceptController$$ExternalSyntheticLambda9`(transferListener, incoming, 3.toByte()), true)
                        // The finally callback receives the shared Ref and the transfer id, so it
                        // works on the pending list that contains this transfer.
                        val subscriber = acceptObservable.subscribeWith(
                            builder.andFinally(
                                `MyTicketsTransferAcceptController$$ExternalSyntheticLambda1`(pendingAcceptsRef, transferId, transferAcceptController, 1.toByte())
                            )
                        ) as GalroTroSubscriber2
                        // The subscriber is stored under the transfer id, so the controller can
                        // reach this in-flight request by id.
                        transferAcceptController.disposableMap.put(transferId, subscriber)
                    }
                } else if (primaryAction is MyTicketsTransferIncomingProps.PrimaryAction.Verify) {
                    // Verify path. The verification kind is taken from the transfer's action list.
                    val incoming = myTicketsBuzzfeedContent as MyTicketsBuzzfeedContentTransferIncoming
                    val navigator: Navigator = listener.navigator
                    // The analytics type is VERIFY_PHONE when any phone action exists, and
                    // VERIFY_EMAIL otherwise, including when the action list is null.
                    val verifyPhoneAction = incoming.data.actions?.firstOrNull {
                        it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE
                    }
                    val activityType = if (verifyPhoneAction != null) {
                        TsmEnumUserTicketsActionActivityType.VERIFY_PHONE
                    } else {
                        TsmEnumUserTicketsActionActivityType.VERIFY_EMAIL
                    }
                    val analytics: ActionTracker = listener.analytics
                    val actionClick = TsmUserTicketsActionClick(activityType, itemType)
                    actionClick.event_id = incoming.data.event.eventId?.toLongOrNull()
                    actionClick.transfer_id = incoming.data.transferId
                    analytics.track(actionClick)
                    val actions = incoming.data.actions
                    // Navigation checks for email instead. Any VERIFY_EMAIL action opens change
                    // email, and all other cases open change phone number. With both actions
                    // present, the event is logged as VERIFY_PHONE but the email screen opens;
                    // with a null list, VERIFY_EMAIL is logged and the phone screen opens.
                    if (actions != null && actions.any { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL }) {
                        navigator.navigate(
                            TwoFactorVerificationNavDestination(
                                TwoFactorVerificationNavDestination.Args(TwoFactorVerificationNavDestination.TargetDestination.ChangeEmailAddress())
                            )
                        )
                    } else {
                        navigator.navigate(
                            TwoFactorVerificationNavDestination(
                                TwoFactorVerificationNavDestination.Args(TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber)
                            )
                        )
                    }
                } else if (primaryAction != MyTicketsTransferIncomingProps.PrimaryAction.Inert) {
                    // A primary action that is none of Accept, Verify or Inert calls the outline
                    // helper and returns null.
                    `LazyKt$$ExternalSyntheticBUOutline0`.m()
                    return null
                }
                return Unit
            }
            // Body 14 builds the initial model and init result from restored state.
            14 -> {
                val savedStateProvider = `f$0` as OolongSavedStateProvider
                val restoreInit = `f$1` as (Any?) -> Any?
                val runtimeHelper = `f$2` as OolongRuntimeHelper
                val restoredState = savedStateProvider.state as RestoredState
                val restored: Any? = when {
                    // Available unwraps its stored state, and Clean gives null. Any other
                    // RestoredState calls the outline helper and returns null from invoke.
                    restoredState is RestoredState.Available<*> -> restoredState.state
                    restoredState == RestoredState.Clean -> null
                    else -> {
                        `LazyKt$$ExternalSyntheticBUOutline0`.m()
                        return null
                    }
                }
                // The restore function receives null on a clean start and must build a fresh model
                // in that case.
                val initialModel = restoreInit(restored)
                val initialResult = runtimeHelper.presentation.init.invoke(initialModel)
                // Returns the model first and the presentation's init result second.
                return Pair(initialModel, initialResult)
            }
            // Body 15 saves the current state into the common provider.
            15 -> {
                val commonSavedStateProvider = `f$0` as CommonSavedStateProvider
                val stateProvider = `f$2` as `OolongRuntimeHelper$$ExternalSyntheticLambda1`
                // Reads the current state, converts it with the captured function and casts the
                // result to a nullable Parcelable. A null result is stored as Clean, and any other
                // value is wrapped in Available.
                val parcelable = (`f$1` as (Any?) -> Any?).invoke(stateProvider.invoke()) as Parcelable?
                commonSavedStateProvider.state = if (parcelable != null) RestoredState.Available(parcelable) else RestoredState.Clean
                return Unit
            }
            // Body 16 dispatches a message saying the performer was shown, with its display type.
            16 -> {
                val dispatch = `f$0` as (Any?) -> Any?
                val performer = `f$1` as Performer
                val displayType = `f$2` as PerformerEffects.DisplayType
                dispatch(PerformerMessage.OnPerformerShown(performer, displayType))
                return Unit
            }
            else -> {
                // The final body retries the nearby-events request for a performer with the given
                // query.
                val dispatch = `f$0` as (Any?) -> Any?
                val performerModel = `f$1` as PerformerModel
                val query = `f$2` as String
                // The performer seed must be the Id variant and the device location must be
                // non-null. Otherwise a ClassCastException or a NullPointerException is thrown and
                // nothing is dispatched.
                dispatch(
                    PerformerMessage.RetryNearbyEvents(
                        (performerModel.performerSeed as PerformerPresentation.PerformerSeed.Id).id,
                        query,
                        performerModel.deviceLocation!!
                    )
                )
                return Unit
            }
        }
    }
}
