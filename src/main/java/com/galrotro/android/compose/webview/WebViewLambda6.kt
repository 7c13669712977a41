/*
 * A single function object whose invoke runs one of thirteen unrelated bodies, chosen by classId:
 * twelve numbered cases and a default. Each constructor fills the same five untyped slots. invoke
 * casts those slots and its one argument to the types the selected body expects. Several bodies
 * write results back into captured MutableState or Ref objects, so the caller sees effects beyond
 * the return value. Some bodies return a View or a dispose handle, and the rest return Unit.
 */
package com.galrotro.android.compose.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.internal.NavControllerImpl

import app.cash.sqldelight.db.SqlPreparedStatement

import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionEventProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventSheetBodyComposablesItemLambda
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.compose.DayOfEventComposeNavLambda
import com.galrotro.android.db.tracking.Tracking_databaseQueries
import com.galrotro.android.glowupticketscarousel.view.GlowupSystemBarsEffectOnDispose
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarouselPreDrawListener
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarouselWindowFocusListener
import com.galrotro.android.glowupticketscarousel.view.applyGlowupBars
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.search.view.SearchFragmentLambda
import com.galrotro.android.search.view.autocomplete.SearchAutocompleteComposablesContentItem
import com.galrotro.android.search.view.autocomplete.SearchAutocompleteComposablesContentItemKey
import com.galrotro.android.search.view.autocomplete.SearchAutocompleteComposablesContentItemType
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.api.model.TrackedEvent
import com.galrotro.java.tracker.TsmEnumEventListingUiOrigin
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.ListingDetailDestination
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.view.ListingDetailFragmentLambda
import com.galrotro.listingdetail.view.compose.ListingDetailComposablesDestinationLambda
import com.galrotro.listingdetail.view.compose.ListingDetailComposablesFullscreenLambda
import com.galrotro.listingdetail.view.compose.ListingDetailComposablesSerializableTypeMapping
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.media.view.SgFullscreenVideoComposables
import com.galrotro.paymentmethodsui.PaymentMethodComposablesLambda
import com.galrotro.rally.view.compose.widgets.webview.WebviewWidgetBridge

import java.util.Date

import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope

/**
 * A classId outside 0 to 11 falls to the else branch. The slots must hold exactly the types that
 * branch casts to, or invoke throws ClassCastException.
 */
public class WebViewLambda6 : (Any?) -> Any? {
  /**
   * Set once by a constructor and read only by the when in invoke.
   */
  @JvmField val classId: Byte
  /**
   * The meaning of each slot depends on classId. For example, first is the onCreated callback in
   * branch 0 but the item-selection function in branch 5.
   */
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?
  @JvmField val fourth: Any?
  @JvmField val fifth: Any?

  constructor(second: Any?, first: Function1<*, *>?, third: Any?, fourth: Any?, fifth: Any?, classId: Byte) {
    this.classId = classId
    this.second = second
    this.first = first
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
  }

  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, classId: Byte) {
    this.classId = classId
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
  }

  /**
   * classId is fixed to 5. The parameters line up with what branch 5 reads: second is the events,
   * third the items, fourth the key map, fifth the item action and first the selection handler.
   */
  constructor(second: List<*>, third: List<*>, fourth: Map<*, *>, fifth: Function2<*, *, *>, first: Function1<*, *>) {
    this.classId = 5
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.first = first
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(argument: Any?): Any? {
    // The type of argument also depends on the branch. It is a Context for 0 and else, a draw
    // scope for 1, a LazyListScope for 5 and 8, and a prepared statement for 6.
    return when (classId.toInt()) {
      0 -> {
        val onCreated = first as (WebView) -> Unit
        val layoutParams = second as FrameLayout.LayoutParams
        val state = third as WebViewState
        val chromeClient = fourth as AccompanistWebChromeClient
        val client = fifth as AccompanistWebViewClient
        val context = argument as Context
        // A fresh WebView is made on each call. onCreated sees it before layout params, saved
        // state or clients are applied.
        val result = WebView(context)
        onCreated(result)
        result.layoutParams = layoutParams
        val viewState = state.viewState
        // A null viewState means there is nothing saved, so the view starts empty.
        if (viewState != null) {
          result.restoreState(viewState)
        }
        result.webChromeClient = chromeClient
        result.webViewClient = client
        // The view is published to state only after both clients are attached.
        state.webView = result
        result
      }
      1 -> {
        val cursorAnimation = first as CursorAnimationState
        val offsetMapping = second as OffsetMapping
        val value = third as TextFieldValue
        val textFieldState = fourth as LegacyTextFieldState
        val cursorBrush = fifth as SolidColor
        val scope = argument as ContentDrawScope
        // Content is drawn first so the cursor line paints on top of the text.
        scope.drawContent()
        val cursorAlpha = cursorAnimation.cursorAlpha
        // When alpha is exactly 0, no mapping, layout lookup or drawing happens.
        if (cursorAlpha != 0f) {
          // The selection start is an offset in the original text. The layout result describes the
          // transformed text, so the offset must be mapped first.
          val transformedOffset = offsetMapping.originalToTransformed(value.selection.start)
          val layoutResult = textFieldState.layoutResult
          val cursorRect = if (layoutResult != null) {
            layoutResult.value.getCursorRect(transformedOffset)
          } else {
            // With no layout yet, the rect is empty at the origin, giving a zero-length line at
            // the left edge.
            Rect(0f, 0f, 0f, 0f)
          }
          // The width is 2 dp floored to whole pixels, with a minimum of 1. At density 2.75 that
          // is 5.5 floored to 5. At density 0.4 it is 0.8, which floors to 0 and then becomes 1.
          var cursorWidth = floor(with(scope) { 2.dp.toPx() })
          if (cursorWidth < 1f) {
            cursorWidth = 1f
          }
          val halfWidth = cursorWidth / 2f
          var cursorX = cursorRect.left + halfWidth
          // The line's centre is kept within [halfWidth, width - halfWidth] so the whole stroke
          // stays inside. With width 100, stroke 5 and rect.left 99, x = 101.5 clamps to 97.5.
          val maxX = scope.size.width - halfWidth
          if (cursorX > maxX) {
            cursorX = maxX
          }
          // This clamp runs after the upper one, so when the scope is narrower than the stroke,
          // halfWidth wins.
          if (cursorX < halfWidth) {
            cursorX = halfWidth
          }
          // Odd widths are centered on a half pixel so the line stays sharp
          val lineX = if (cursorWidth.toInt() % 2 == 1) floor(cursorX) + 0.5f else round(cursorX)
          // With stroke 5 and x 97.5, lineX is 97.5. With stroke 2 and x 40.6, lineX is 41.
          scope.drawLine(
            cursorBrush,
            Offset(lineX, cursorRect.top),
            Offset(lineX, cursorRect.bottom),
            strokeWidth = cursorWidth,
            alpha = cursorAlpha
          )
        }
        Unit
      }
      2 -> {
        val value = first as TextFieldValue
        val adapter = second as AndroidLegacyPlatformTextInputServiceAdapter
        val imeOptions = third as ImeOptions
        val onEditCommand = fourth as (List<EditCommand>) -> Unit
        val onImeActionPerformed = fifth as (ImeAction) -> Unit
        val request = argument as LegacyTextInputMethodRequest
        // The modifier node may be null. In that case the state, selection manager and view
        // configuration are all set to null on the request.
        val textInputModifierNode = adapter.textInputModifierNode
        // All request fields are overwritten on each call, so the request always carries the
        // current value and callbacks.
        request.state = value
        request.imeOptions = imeOptions
        request.onEditCommand = onEditCommand
        request.onImeActionPerformed = onImeActionPerformed
        request.legacyTextFieldState = textInputModifierNode?.legacyTextFieldState
        request.textFieldSelectionManager = textInputModifierNode?.textFieldSelectionManager
        request.viewConfiguration = textInputModifierNode?.currentValueOf(LocalViewConfiguration)
        Unit
      }
      3 -> {
        val popupLayout = first as PopupLayout
        val onDismissRequest = second as (() -> Unit)?
        val properties = third as PopupProperties
        val testTag = fourth as String
        val layoutDirection = fifth as LayoutDirection
        // The popup view is attached with its own params before updateParameters applies the
        // dismiss callback, properties, tag and direction.
        popupLayout.windowManager.addView(popupLayout, popupLayout.params)
        popupLayout.updateParameters(onDismissRequest, properties, testTag, layoutDirection)
        // The returned dispose handle is built around the same popupLayout.
        `AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1`(popupLayout)
      }
      4 -> {
        val entryReceived = first as Ref.BooleanRef
        val entries = second as ArrayList<NavBackStackEntry>
        val lastIndex = third as Ref.IntRef
        val controller = fourth as NavControllerImpl
        val args = fifth as Bundle?
        val entry = argument as NavBackStackEntry
        // This flag is shared with the caller through the Ref and records that at least one entry
        // arrived.
        entryReceived.element = true
        // indexOf compares with equals. An entry not in the list gets an empty list of entries to
        // add.
        val entryIndex = entries.indexOf(entry)
        val entriesToAdd: List<NavBackStackEntry>
        if (entryIndex != -1) {
          // Entries from lastIndex through this entry are handed over, then lastIndex moves past
          // it, so calls in list order split the list into consecutive runs. For [A,B,C,D] from 0,
          // B adds [A,B] and sets 2, then D adds [C,D]. An entry found before lastIndex makes
          // subList's from exceed its to, which throws.
          val nextIndex = entryIndex + 1
          entriesToAdd = entries.subList(lastIndex.element, nextIndex)
          lastIndex.element = nextIndex
        } else {
          entriesToAdd = emptyList()
        }
        controller.addEntryToBackStack(entry.destination, args, entry, entriesToAdd)
        Unit
      }
      5 -> {
        val events = second as List<BulkEventSelectionEventProps>
        val items = third as List<*>
        val itemsByKey = fourth as Map<*, *>
        val onItemAction = fifth as Function2<*, *, *>
        val onItemSelected = first as Function1<*, *>
        val scope = argument as LazyListScope
        // Computed once over all events and passed to every row, so a single event with a
        // non-blank image URL sets it for the whole list.
        val hasImages = events.any { it.imageUrl.isNotNullOrBlank() }
        val itemContent = BulkTicketSaleEventSheetBodyComposablesItemLambda(items, itemsByKey, hasImages, onItemAction, onItemSelected)
        // Creates one lazy item per element of items, with the row lambda receiving the index. No
        // key or content type is supplied here, unlike branch 8.
        scope.items(
          items.size,
          itemContent = composableLambdaInstance(-71113855, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
        )
        Unit
      }
      6 -> {
        val id = first as Long?
        val eventName = second as String?
        val date = third as Date?
        val event = fourth as TrackedEvent?
        val trackedEventsAdapter = (fifth as Tracking_databaseQueries).tracked_eventsAdapter
        val statement = argument as SqlPreparedStatement
        // The four parameters are bound by zero-based index. Each nullable value is bound as null
        // when absent.
        statement.bindLong(0, id)
        statement.bindString(1, eventName)
        // A date is bound as its epoch milliseconds in text form, so Date(1000) binds "1000".
        statement.bindString(2, if (date != null) date.time.toString() else null)
        // The event is encoded to JSON through the table adapter's jsonAdapter. A null event is
        // bound as null without encoding.
        statement.bindString(3, if (event != null) trackedEventsAdapter.jsonAdapter.encode(event) else null)
        Unit
      }
      7 -> {
        val window = first as Window
        val view = second as View
        val activity = third as ComponentActivity
        val primaryState = fourth as MutableState<*>
        val secondaryState = fifth as MutableState<*>
        val insetsController = WindowInsetsControllerCompat(window, view)
        // The current appearance flags, bar colours and contrast setting are read before
        // applyGlowupBars changes anything. They are later passed to the dispose handle.
        val lightStatusBars = insetsController.isAppearanceLightStatusBars
        val lightNavigationBars = insetsController.isAppearanceLightNavigationBars
        val statusBarColor = window.statusBarColor
        val navigationBarColor = window.navigationBarColor
        val navigationBarContrastEnforced = window.isNavigationBarContrastEnforced
        // One Ref is shared by both listeners and the dispose handle, so a change to it is seen by
        // all three.
        val active = Ref.BooleanRef()
        active.element = true
        // The bars are applied once right away. The listeners are given the same activity, states
        // and window.
        applyGlowupBars(activity, primaryState, secondaryState, window)
        val focusListener = GlowupTicketsCarouselWindowFocusListener(active, activity, primaryState, secondaryState, window)
        val preDrawListener = GlowupTicketsCarouselPreDrawListener(active, insetsController, activity, primaryState, secondaryState, window)
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // The dispose handle receives the observer, both listeners and every captured original
        // value.
        GlowupSystemBarsEffectOnDispose(
          active, viewTreeObserver, focusListener, preDrawListener, activity, lightStatusBars, statusBarColor,
          lightNavigationBars, navigationBarColor, window, navigationBarContrastEnforced, insetsController
        )
      }
      8 -> {
        val results = second as ArrayList<*>
        val handler = first as Function1<*, *>
        val secondaryHandler = third as Function1<*, *>
        val tertiaryHandler = fourth as Function1<*, *>
        val dateFormatter = fifth as EventDateFormatter.Impl
        val scope = argument as LazyListScope
        // Each selector is paired with results, so the lazy list gets a key and a content type for
        // every index.
        val keySelector = SearchFragmentLambda(4.toByte())
        val contentTypeSelector = SearchFragmentLambda(5.toByte())
        val size = results.size
        val itemKey = SearchAutocompleteComposablesContentItemKey(keySelector, results)
        val itemType = SearchAutocompleteComposablesContentItemType(contentTypeSelector, results)
        val item = SearchAutocompleteComposablesContentItem(results, handler, secondaryHandler, tertiaryHandler, dateFormatter)
        val itemContent = composableLambdaInstance(802480018, true, item) as @Composable LazyItemScope.(Int) -> Unit
        // size is read once here. The key, type and content lambdas all index into the same
        // results list.
        scope.items(size, itemKey, itemType, itemContent)
        Unit
      }
      9 -> {
        val initialized = second as ListingDetailProps.Initialized
        val onAction = first as Function1<*, *>
        val navController = third as NavHostController
        val identifier = fourth as String?
        val crashReporter = fifth as CrashReporter
        // Five destinations are registered in this order: Detail, AssetGallery, Spotlight,
        // FullscreenVideo and FullscreenPanorama. Detail passes null for the four slots after its
        // deep links. The others pass ListingDetailFragmentLambda instances there.
        val builder = argument as NavGraphBuilder
        val detailContent = ListingDetailComposablesDestinationLambda(initialized, onAction, navController, identifier)
        // One empty deep-link list is shared by all five destinations.
        val noDeepLinks = emptyList<NavDeepLink>()
        builder.composable(
          ListingDetailDestination.Detail::class, emptyMap(), noDeepLinks, null, null, null, null,
          composableLambdaInstance(-2102312931, true, detailContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Only AssetGallery carries a typed argument, so it alone needs a type map. That map
        // serializes AssetGalleryScrollDestination with GalroTroJson.
        val galleryTypeMap = mapOf(
          typeOf<AssetGalleryScrollDestination>() to ListingDetailComposablesSerializableTypeMapping(GalroTroJson.serializer)
        )
        // The gallery content gets the same inputs as the detail content plus crashReporter, in a
        // different order.
        val galleryContent = ListingDetailComposablesDestinationLambda(navController, crashReporter, initialized, identifier, onAction)
        builder.composable(
          ListingDetailDestination.AssetGallery::class, galleryTypeMap, noDeepLinks,
          ListingDetailFragmentLambda(17.toByte()), ListingDetailFragmentLambda(18.toByte()),
          ListingDetailFragmentLambda(19.toByte()), ListingDetailFragmentLambda(20.toByte()),
          composableLambdaInstance(-653076666, true, galleryContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        val spotlightContent = DayOfEventComposeNavLambda(navController, crashReporter, initialized, identifier, onAction)
        builder.composable(
          ListingDetailDestination.Spotlight::class, emptyMap(), noDeepLinks,
          ListingDetailFragmentLambda(21.toByte()), ListingDetailFragmentLambda(22.toByte()),
          ListingDetailFragmentLambda(23.toByte()), ListingDetailFragmentLambda(24.toByte()),
          composableLambdaInstance(-694032027, true, spotlightContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Both fullscreen destinations use one content class, told apart by its byte argument: 0
        // here and 1 for the panorama.
        val videoContent = ListingDetailComposablesFullscreenLambda(navController, initialized, 0.toByte())
        builder.composable(
          ListingDetailDestination.FullscreenVideo::class, emptyMap(), noDeepLinks,
          ListingDetailFragmentLambda(9.toByte()), ListingDetailFragmentLambda(10.toByte()),
          ListingDetailFragmentLambda(11.toByte()), ListingDetailFragmentLambda(12.toByte()),
          composableLambdaInstance(-734987388, true, videoContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        val panoramaContent = ListingDetailComposablesFullscreenLambda(navController, initialized, 1.toByte())
        builder.composable(
          ListingDetailDestination.FullscreenPanorama::class, emptyMap(), noDeepLinks,
          ListingDetailFragmentLambda(13.toByte()), ListingDetailFragmentLambda(14.toByte()),
          ListingDetailFragmentLambda(15.toByte()), ListingDetailFragmentLambda(16.toByte()),
          composableLambdaInstance(-775942749, true, panoramaContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        Unit
      }
      10 -> {
        val checkoutProps = first as ListingDetailCheckoutWebViewProps
        val webViewProps = (second as ListingDetailProps.Initialized).webViewProps
        val showWebView = third as MutableState<Boolean>
        val context = fourth as Context
        val crashReporter = fifth as CrashReporter
        val origin = argument as TsmEnumEventListingUiOrigin
        // When the in-app web view is available, it is shown. Otherwise the checkout URL opens
        // through an ACTION_VIEW intent.
        if (checkoutProps.isWebViewAvailable) {
          showWebView.value = true
          webViewProps.onCheckoutStarted.invoke(origin)
        } else {
          val checkoutUrl = checkoutProps.checkoutUrl
          if (checkoutUrl != null) {
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(checkoutUrl)))
          } else {
            // A null URL is reported through failsafe rather than thrown, and no activity is
            // started.
            crashReporter.failsafe(IllegalStateException("Checkout URL was null when user attempted to navigate to checkout in browser"))
          }
          // onCheckoutStarted runs on both paths, even when nothing was opened.
          webViewProps.onCheckoutStarted.invoke(origin)
        }
        Unit
      }
      11 -> {
        val props = first as VideoPlayerProps
        val userInteracted = second as MutableState<Boolean>
        val coroutineScope = third as CoroutineScope
        val autoHideState = fourth as MutableState<*>
        val autoHideTargetState = fifth as MutableState<*>
        val position = argument as Long
        // Interaction is recorded before the timer reset, which receives the same userInteracted
        // state. The seek position is then forwarded unchanged.
        userInteracted.value = true
        SgFullscreenVideoComposables.resetAutoHideTimer(coroutineScope, autoHideState, autoHideTargetState, userInteracted)
        props.onSeek.invoke(position)
        Unit
      }
      else -> {
        val createWebView = first as (Context, Any?) -> WebView?
        val widgetState = second as MutableState<*>
        val bridge = third as WebviewWidgetBridge
        val webViewState = fourth as MutableState<View?>
        val hiddenState = fifth as MutableState<Boolean>
        val context = argument as Context
        // The callback is built from widgetState and passed to the factory as its second argument.
        val callback = PaymentMethodComposablesLambda(widgetState, 22.toByte())
        var view: WebView? = null
        // Only RuntimeException is caught. It is logged as a warning, and view stays null.
        try {
          view = createWebView(context, callback)
        } catch (e: RuntimeException) {
          Log.w("WebviewWidget", "Webview widget hidden: no usable WebView on this device", e)
        }
        if (view != null) {
          // The bridge is exposed to page script under the name sgWidget.
          view.addJavascriptInterface(bridge, "sgWidget")
          // Focus is turned off for the view itself, and its descendant focusability is set as
          // well.
          view.isFocusable = false
          view.isFocusableInTouchMode = false
          view.descendantFocusability = 393216
          // The live view is stored in webViewState.
          webViewState.value = view
          view
        } else {
          // With no WebView, a plain empty View is returned instead and hiddenState is set to
          // true, so this branch always returns a View.
          val placeholder = View(context)
          hiddenState.value = true
          placeholder
        }
      }
    }
  }
}
