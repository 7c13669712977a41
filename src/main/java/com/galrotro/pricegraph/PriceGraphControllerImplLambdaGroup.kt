/*
 * Dispatches a single invoke call to one of fourteen unrelated behaviours, chosen by caseId. The
 * behaviours are listing filtering, throwable handling, a contacts permission result, a transfer
 * summary, outline drawing, tracking list items, a custom-tab fallback, an event-tickets
 * view-model update, transfer success messages, date formatting, currency text input, checkout
 * web-view setup, transfer acceptance and layout measurement. The three constructor values hold
 * the captured context of the chosen behaviour, and p1 is its one argument, so caseId decides
 * which types first, second, third and p1 must hold. The class keeps no state of its own; cases
 * only change the states and objects passed to them.
 */
package com.galrotro.pricegraph

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebView

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda8`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.app.ActivityCompat

import com.aldabex.mobile.fortersdk.integrationkit.WebViewIntegration
import com.mparticle.MParticle
import com.galrotro.android.R
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.TransferCreationArgs
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.aldabex.view.AldabexWebViewHelper
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.listings.core.ListingsComparatorsAndFiltering
import com.galrotro.android.shortcuts.AppShortcutsControllerImplLambdaGroup
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.SettingsActivitySupportInfoNavigator
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryModel
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummarySavedState
import com.galrotro.android.transfers.view.compose.summary.SUCCESS_IMAGE_SIZE
import com.galrotro.android.trustsignals.view.TrustSignalsComposablesOutlineDrawer
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.android.ui.activities.getSnackBarViewParent
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardCallbacks
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardCardMapper
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardListItemsIndexedContent
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardListItemsIndexedContentType
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardListItemsIndexedKey
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardUiModel
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.eventtickets.view.EventTicketsFragmentLambdaGroup
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsHeaderViewModel
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImplTransferListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController
import com.galrotro.listingdetail.presentation.CheckoutWebViewInterfaceImpl
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import com.galrotro.media.view.SgVideoPlayerComposablesLambdaGroup
import com.galrotro.mytickets.legacy.MyTicketsTransferAcceptController
import com.galrotro.presentation.Async

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Runs one of several unrelated one-argument lambdas, chosen by [caseId], with up to three captured values.
 */
class PriceGraphControllerImplLambdaGroup(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Byte,
) : Function1<Any?, Any?> {

    /**
     * Every branch casts the captured values and p1 without checks. If caseId does not match the
     * types actually stored, the first failing cast throws, so the code that builds the object and
     * the code that calls it must agree.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The result type depends on the branch: a filter result, a new model, a draw result, an
        // Observable, a formatted String or Unit.
        return when (caseId.toInt()) {
            // Case 0 reads the display-price logic from the controller. It then asks the shared
            // filter whether this listing passes the filters for the event and returns that answer
            // unchanged.
            0 -> {
                val impl = first as PriceGraphControllerImpl
                val filters = second as ListingFilters
                val event = third as Event
                val listing = p1 as Listing
                val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic = impl.getListingDisplayPriceForEvent
                ListingsComparatorsAndFiltering.filter(getListingDisplayPriceForEvent, filters, listing, event)
            }
            // Case 1 sends the throwable to the crash reporter first. It then shows an error
            // snackbar built from the call contact method's phone number.
            1 -> {
                val navigator = first as SettingsActivitySupportInfoNavigator
                val activity = second as SettingsActivity
                val phone = third as ContactMethod.CallContactMethod
                val ex = p1 as Throwable
                navigator.crashReporter.failsafe(ex)
                val snackBarViewParent = getSnackBarViewParent(activity)
                val message = activity.getString(R.string.error_no_phone_app, phone.phoneNumber.toString())
                ViewUtils.makeErrorSnackbar(snackBarViewParent, message, -2).show()
                Unit
            }
            // Case 2 receives the grant result for READ_CONTACTS. A denial always shows the
            // permission-denied dialog. The settings dialog also shows only when an activity
            // exists and the platform says no rationale should be shown. Granting hides both
            // dialogs, and a null activity keeps the settings dialog hidden.
            2 -> {
                val activity = first as Activity?
                val isPermissionDeniedDialogVisible = second as MutableState<Boolean>
                val isSettingsDeniedDialogVisible = third as MutableState<Boolean>
                val isGranted = p1 as Boolean
                isPermissionDeniedDialogVisible.value = !isGranted
                isSettingsDeniedDialogVisible.value = !isGranted && activity != null &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_CONTACTS")
                Unit
            }
            // Case 3 uses the saved state only for its cast. It builds a fresh summary with both
            // async fields Uninitialized and the event id taken from the creation args.
            3 -> {
                val recipient = first as Recipient
                val dropdownOptions = second as List<Nothing>
                val creationArgs = third as TransferCreationArgs
                p1 as TransferSummarySavedState
                val shape = SUCCESS_IMAGE_SIZE
                TransferSummaryModel(recipient, dropdownOptions, creationArgs.eventId, Async.Uninitialized, Async.Uninitialized)
            }
            // Case 4 builds the outline and a gradient whose end point is scaled from the draw
            // size. For a 100 by 40 area, the gradient runs from (0,0) to (70,120).
            4 -> {
                val shape = first as CornerBasedShape
                val colors = second as List<Nothing>
                val strokeEffect = third as Stroke
                val drawWithCache = p1 as CacheDrawScope
                val shadowOutline = shape.createOutline(drawWithCache.size, drawWithCache.layoutDirection, drawWithCache)
                val endX = drawWithCache.size.width * 0.7f
                val endY = drawWithCache.size.height * 3.0f
                val gradient = Brush.linearGradient(colors, start = Offset.Zero, end = Offset(endX, endY))
                drawWithCache.onDrawWithContent(TrustSignalsComposablesOutlineDrawer(gradient, shadowOutline, strokeEffect))
            }
            // Case 5 adds one lazy item per venue. Keys and content types are derived from the
            // venue list, and each item's content receives the card mapper and callbacks.
            5 -> {
                val uiModel = first as TrackingDashboardUiModel
                val cardMapper = second as TrackingDashboardCardMapper
                val callbacks = third as TrackingDashboardCallbacks
                val lazyColumn = p1 as LazyListScope
                val venues = uiModel.venues
                val venueKey = AppShortcutsControllerImplLambdaGroup(27.toByte())
                val size = venues.size
                lazyColumn.items(
                    size,
                    TrackingDashboardListItemsIndexedKey(venueKey, venues),
                    TrackingDashboardListItemsIndexedContentType(venues),
                    composableLambdaInstance(2039820996, true, TrackingDashboardListItemsIndexedContent(venues, cardMapper, callbacks)),
                )
                Unit
            }
            // Case 6 ignores the throwable beyond its cast. It reopens the uri through the
            // fallback path and passes onFallback along.
            6 -> {
                val uri = first as Uri
                val context = second as Context
                val onFallback = third as Function0<Unit>
                p1 as Throwable
                CustomTabsControllerImpl.safeOpenFallback(context, uri, onFallback)
                Unit
            }
            // Case 7 copies the view model with the new header, day-of-event data and party
            // status. The flag is true only when the data is Content with a response whose listing
            // data contains at least one listing reporting isOnlyNflListing; any missing step
            // gives false.
            7 -> {
                val headerModel = first as EventTicketsHeaderViewModel
                val dayOfEventData = second as DayOfEventData
                val partiesStatus = third as PartiesStatus
                val viewModel = p1 as EventTicketsViewModel
                val content = dayOfEventData as? DayOfEventData.Content<*>
                val response = content?.response as EventTicketsResponse?
                val hasOnlyNflListings = response?.listings?.data?.any { it.isOnlyNflListing() } ?: false
                viewModel.copy(
                    headerModel = headerModel,
                    dayOfEventData = dayOfEventData,
                    partiesStatus = partiesStatus,
                    hasOnlyNflListings = hasOnlyNflListings,
                )
            }
            8 -> {
                val listener = first as EventTicketsTransferSellController.Listener
                val actionType = third as ListingTransferData.Action.Type
                // Case 8 runs after a transfer response, and second is never read.
                p1 as TransferResponse
                val presenter = (listener as EventTicketsPresenterImplTransferListener).presenter
                // Switching back to STANDARD means a later response skips this view call until
                // bottom-sheet mode is set again.
                if (presenter.actionMode == EventTicketsPresenterImpl.TransferListingActionMode.BOTTOM_SHEET) {
                    presenter.sendToView(EventTicketsFragmentLambdaGroup(28.toByte()))
                    presenter.actionMode = EventTicketsPresenterImpl.TransferListingActionMode.STANDARD
                }
                // Only delist and cancel have a success message; other action types send nothing
                // further to the view.
                val messageRes = when (actionType) {
                    ListingTransferData.Action.Type.DELIST -> R.string.sg_delist_success
                    ListingTransferData.Action.Type.CANCEL -> R.string.sg_transfer_canceled_success
                    else -> null
                }
                if (messageRes != null) {
                    presenter.sendToView(`DatePickerKt$$ExternalSyntheticLambda8`(6.toByte(), messageRes))
                }
                Unit
            }
            // Case 9 chooses a format by comparing calendar years. The year of first is read
            // before the same Calendar is moved to p1; dates in the same year use second's format,
            // otherwise third's.
            9 -> {
                val date = first as Date
                val sameYearFormat: DateFormat = second as SimpleDateFormat
                val otherYearFormat: DateFormat = third as SimpleDateFormat
                val date2 = p1 as Date
                val calendar = Calendar.getInstance()
                calendar.time = date
                val year = calendar.get(Calendar.YEAR)
                calendar.time = date2
                if (calendar.get(Calendar.YEAR) == year) sameYearFormat.format(date2) else otherYearFormat.format(date2)
            }
            10 -> {
                val currencyCode = first as CurrencyCode
                val suffix = second as String?
                val state = third as State<*>
                val textFieldBuffer = p1 as TextFieldBuffer
                // Text that is not a plain Int counts as 0, including empty input, any non-digit
                // character, or digits beyond the Int range.
                val amount = textFieldBuffer.originalText.toString().toIntOrNull() ?: 0
                // The formatter is read from the state on each call, so a replaced formatter
                // applies to the next edit.
                val formattedAmount = (state.value as Function2<Int, CurrencyCode, Any?>).invoke(amount, currencyCode)
                val formatted = "$formattedAmount${suffix ?: ""}"
                // Keep the typed characters and insert the formatting characters around them.
                val typed = ArrayDeque(textFieldBuffer.originalText.toList())
                var position = 0
                // This loop walks the formatted string with a write position. A character matching
                // the next typed character is kept and consumed; any other character is inserted
                // at that position. For example, with typed 1234 and formatted $1,234, it inserts
                // $ at 0 and a comma at 2, giving $1,234.
                for (char in formatted) {
                    val next = position + 1
                    val head = typed.firstOrNull()
                    if (head != null && char == head) {
                        typed.removeFirst()
                    } else {
                        textFieldBuffer.replace(position, position, char.toString())
                    }
                    position = next
                }
                // For a zero amount, which also covers unparsable text, the cursor is moved to the
                // end of the buffer.
                if (amount == 0) {
                    textFieldBuffer.placeCursorAtEnd()
                }
                Unit
            }
            // Case 11 turns on JavaScript and DOM storage first. Only then is the view registered
            // with mParticle and passed to WebViewIntegration.inject.
            11 -> {
                val aldabexHelper = first as AldabexWebViewHelper
                val props = second as ListingDetailCheckoutWebViewProps
                val isTokenReady = third as MutableState<Boolean>
                val webView = p1 as WebView
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                // When no mParticle instance exists, registration is skipped.
                MParticle.getInstance()?.registerWebView(webView)
                aldabexHelper as AldabexWebViewHelper.Impl
                WebViewIntegration.inject(webView)
                val onTokenReady = SgVideoPlayerComposablesLambdaGroup(isTokenReady, 12.toByte())
                // Page scripts reach the bridge under the name webViewBridge. The interface
                // receives the props and a callback built around isTokenReady.
                webView.addJavascriptInterface(CheckoutWebViewInterfaceImpl(props, onTokenReady), "webViewBridge")
                Unit
            }
            12 -> {
                val controller = first as MyTicketsTransferAcceptController
                val transferIncoming = second as MyTicketsBuzzfeedContentTransferIncoming
                val content = third as MyTicketsBuzzfeedContentTransferIncoming.Data
                val paymentMethods = p1 as List<Nothing>
                val coreGalroTroApi: CoreGalroTroApi = controller.coreGalroTroApi
                val transferId = transferIncoming.data.transferId
                val signature = content.signature
                val galroTroApiV2 = coreGalroTroApi as GalroTroApiV2
                // Case 12 accepts an incoming transfer using the item's transfer id, the data's
                // signature and the given payment methods, and returns the request as an
                // Observable.
                galroTroApiV2.apiService.acceptTransfer(transferId, signature, TransferPaidRequest(null, paymentMethods))
                    .toObservable()
            }
            else -> {
                // Any other caseId, including negative values, stores the measured layout width
                // and height in dp, converting pixels through the given density.
                val localDensity = first as Density
                val parentWidth = second as MutableState<Dp>
                val parentHeight = third as MutableState<Dp>
                val coordinates = p1 as LayoutCoordinates
                parentWidth.value = with(localDensity) { coordinates.size.width.toDp() }
                parentHeight.value = with(localDensity) { coordinates.size.height.toDp() }
                Unit
            }
        }
    }
}
