/*
 * Holds four untyped slots and an integer kind, and when invoked casts the slots to whatever types
 * the chosen kind needs before running one unrelated action. Kind 0 composes movable content into
 * a given change list with a given slot reader. Kind 1 restarts an infinite transition animation.
 * The other kinds run UI callbacks, build a fragment, build an analytics event or build an
 * anchored consumer. Side-effect kinds return Unit, and the building kinds return the object they
 * build. Callers must put the arguments in the slot order the branch expects, because a slot of
 * the wrong type makes the cast throw ClassCastException.
 */
package androidx.compose.runtime

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galrotro.android.auth.presentation.smsauth.PasswordLoginProps
import com.galrotro.android.compose.webview.WebViewNavigator
import com.galrotro.android.debug.view.DebugExperimentOverrideProps
import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.Anchors
import com.galrotro.android.event.ui.internal.AnchoredConsumer
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardViewReducer
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.domain.common.model.sales.ActivityListing
import com.galrotro.domain.common.model.sales.ActivityListingTransaction
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.view.extensions.pageVisibilityCallbacksLambda
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.eventtickets.view.legacy.EventTicketsEpoxyModelFactory
import com.galrotro.eventtickets.view.legacy.EventTicketsWrapperFragment
import com.galrotro.java.tracker.TsmEnumGooglewalletDisplayType
import com.galrotro.java.tracker.TsmEnumGooglewalletUiOrigin
import com.galrotro.java.tracker.TsmGooglewalletClick
import com.galrotro.java.tracker.TsmListViewClick
import com.galrotro.kotlin.ExplicitlyOwnedReadOnlyPropertyDelegate
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.media.view.SgFullscreenVideoComposables
import com.galrotro.media.view.`SgVideoPlayer$resetAutoHideTimer`
import com.galrotro.parties.presentation.unclaimed.PartyEventProps
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.PerformerLocationPermissionPromptProps
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import kotlinx.coroutines.CoroutineScope

public class ComposerImplExternalSyntheticLambda1(
  public val first: Any?,
  public val second: Any?,
  public val third: Any?,
  public val fourth: Any?,
  public val kind: Int,
) : () -> Any? {

  /**
   * Fixes kind at 8, so invoke builds an AnchoredConsumer from these four arguments in the same
   * order.
   */
  public constructor(
    anchorsMap: Map<*, *>,
    provider: Function0<*>,
    firstHandler: Function1<*, *>,
    secondHandler: Function1<*, *>,
  ) : this(anchorsMap, provider, firstHandler, secondHandler, 8)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Any kind without its own branch, such as 16 or a negative value, falls to the else branch.
    return when (kind) {
      0 -> {
        val list = second as ChangeList
        val reader = third as SlotReader
        val reference = fourth as MovableContentStateReference
        val content = reference.content
        val composition = first as ComposerImpl
        val changeListWriter = composition.changeListWriter
        val previousChangeList = changeListWriter.changeList
        // The nested try/finally blocks save the writer's change list, the composer's reader, its
        // node count overrides, its provider updates and the implicit root flag, then restore each
        // one even if the content lambda throws, so the movable content is recorded into list and
        // the caller's state survives.
        try {
          changeListWriter.changeList = list
          val previousReader = composition.reader
          val previousNodeCounts = composition.nodeCountOverrides
          val previousProviderUpdates = composition.providerUpdates
          // Nulling these lets the moved content run with none of the caller's node count
          // overrides or provider updates.
          composition.nodeCountOverrides = null
          composition.providerUpdates = null
          try {
            composition.reader = reader
            val previousImplicitRootStart = changeListWriter.implicitRootStart
            try {
              changeListWriter.implicitRootStart = false
              composition.invokeMovableContentLambda(content, reference.locals, reference.parameter, true)
            } finally {
              changeListWriter.implicitRootStart = previousImplicitRootStart
            }
          } finally {
            composition.reader = previousReader
            composition.nodeCountOverrides = previousNodeCounts
            composition.providerUpdates = previousProviderUpdates
          }
        } finally {
          changeListWriter.changeList = previousChangeList
        }
        Unit
      }
      1 -> {
        val target = second as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
        val initialValue = first as Number
        val targetValue = third as Number
        // Uses equals on boxed numbers, so Int 1 and Float 1f differ; repeating 0 to 1 leaves the
        // running animation alone, while 0 to 2 rebuilds it.
        if (initialValue != target.initialValue || targetValue != target.targetValue) {
          target.initialValue = initialValue
          target.targetValue = targetValue
          val animationSpec = fourth as InfiniteRepeatableSpec<Any?>
          target.animation = TargetBasedAnimation(animationSpec, target.typeConverter, initialValue, targetValue, null)
          (target.`this$0`.`refreshChildNeeded$delegate` as MutableState<Boolean>).value = true
          target.isFinished = false
          target.startOnTheNextFrame = true
        }
        Unit
      }
      10 -> {
        val provider = third as CommonSavedStateProvider
        val delegate = fourth as ExplicitlyOwnedReadOnlyPropertyDelegate<*, *>
        // Whatever pageVisibilityCallbacksLambda returns is returned from invoke unchanged.
        pageVisibilityCallbacksLambda(first as () -> Unit, second as () -> Unit, provider, delegate)
      }
      11 -> {
        val ticketListener = (first as EventTicketsEpoxyModelFactory).listener
        // With no listener set, nothing is tracked and the presenter is not called.
        if (ticketListener != null) {
          val response = third as EventTicketsResponse
          val eventId = response.eventId.toLong()
          val action = second as EventTicketsResponse.Action
          val displayType = fourth as TsmEnumGooglewalletDisplayType
          val fragment = ticketListener.`this$0`
          val tracker = fragment.analytics
          val click = TsmGooglewalletClick(displayType, eventId)
          // This path always tags the click with the HELPFUL_LINKS origin, and it tracks the click
          // before notifying the presenter.
          click.ui_origin = TsmEnumGooglewalletUiOrigin.HELPFUL_LINKS
          tracker.track(click)
          fragment.presenter.onGoogleWalletClicked(action)
        }
        Unit
      }
      12 -> {
        (first as WebViewNavigator).reload()
        (fourth as MutableState<Boolean>).value = false
        val props = second as ListingDetailCheckoutWebViewProps
        props.onExitDialogConfirmed.invoke()
        val cb = third as () -> Any?
        cb.invoke()
        Unit
      }
      13 -> {
        val state = first as MutableState<Boolean>
        state.value = true
        // The same state that was just set to true is passed as the last argument to the timer
        // reset.
        SgFullscreenVideoComposables.`SgFullscreenVideoPlayer$resetAutoHideTimer`(
          second as CoroutineScope,
          third as MutableState<Boolean>,
          fourth as MutableState<Boolean>,
          state,
        )
        Unit
      }
      14 -> {
        // Same pattern as kind 13, but the reset also receives the video player props.
        val state = first as MutableState<Boolean>
        state.value = true
        `SgVideoPlayer$resetAutoHideTimer`(
          second as VideoPlayerProps,
          third as CoroutineScope,
          fourth as MutableState<Boolean>,
          state,
        )
        Unit
      }
      15 -> {
        // Does nothing unless the props are in the success state; any acknowledgement sets the
        // flag and calls second, otherwise third gets an empty list.
        val props = (first as AsyncProps<PartyEventProps>).successOrNull()
        if (props != null) {
          if (props.acknowledgements.isNotEmpty()) {
            (fourth as MutableState<Boolean>).value = true
            (second as () -> Any?).invoke()
          } else {
            val function1 = third as (List<*>) -> Any?
            function1.invoke(emptyList<Any?>())
          }
        }
        Unit
      }
      2 -> {
        val errorMessage = fourth as MutableState<String?>
        val inputState = third as MutableState<TextFieldValue>
        val context = first as Context
        val passwordLoginProps = second as PasswordLoginProps
        // Empty input shows the error from a string resource and submits nothing; "abc" calls
        // onSubmitPassword with ProtectedString("abc").
        if (inputState.value.annotatedString.text.length == 0) {
          val string = context.getString(2132018467)
          errorMessage.value = string
        } else {
          val onSubmitPassword = passwordLoginProps.onSubmitPassword
          val text = inputState.value.annotatedString.text
          onSubmitPassword.invoke(ProtectedString(text))
        }
        Unit
      }
      3 -> {
        // A null clipboard text does nothing.
        val clipboardText = (first as ClipboardManager).getText()?.text
        if (clipboardText != null) {
          val builder = StringBuilder()
          for (char in clipboardText) {
            // Only digits survive, so "12-34 56x78" gives "12345678", and the take(6) below then
            // trims that to "123456".
            if (Character.isDigit(char)) {
              builder.append(char)
            }
          }
          // Keep at most the first six digits of the pasted text.
          val code = builder.toString().take(6)
          // Skips the update when no digits were found or the code equals the current value in
          // second, so pasting the same code twice invokes the callback once; the cursor is placed
          // at the end of the code.
          if (code.length > 0 && code != second as String?) {
            val length = code.length
            val value = TextFieldValue(code, TextRange(length, length))
            (fourth as MutableState<TextFieldValue>).value = value
            (third as (String) -> Any?).invoke(code)
          }
        }
        Unit
      }
      4 -> {
        val seed = first as EventTicketsNavDestination.Seed
        val tfc = second as String?
        val focusedWidgetId = third as String?
        val route = fourth as DayOfEventRoute?
        val fragment: Fragment = EventTicketsWrapperFragment()
        fragment.arguments = bundleOf(
          "EventTicketsNavDestination.Seed" to seed,
          "tfc" to tfc,
          "focused_widget_id" to focusedWidgetId,
          "day_of_event_route" to route,
        )
        fragment
      }
      5 -> {
        val onClickListener = first as (DebugExperimentOverrideProps, DebugExperimentOverrideProps.Option) -> Any?
        val props = second as DebugExperimentOverrideProps
        val option = third as DebugExperimentOverrideProps.Option
        // The click handler runs before the flag is set to false.
        onClickListener.invoke(props, option)
        val state = fourth as MutableState<Boolean>
        state.value = false
        Unit
      }
      6 -> {
        val event = TsmListViewClick()
        val list = first as DiscoveryContentList
        event.list_id = list.id
        event.list_key = list.listKey
        // The non-null assertions throw NullPointerException when the list data or its display
        // info is null; the item's display info below is handled the same way.
        val listInfo = list.data!!.displayInfo!!
        event.list_title = listInfo.name
        val listItem = second as DiscoveryContentListPointer
        event.item_list_id = listItem.id
        val infoDisplay = listItem.data.displayInfo!!
        event.item_list_title = infoDisplay.name
        // The query is the URI built from third at the moment of the click.
        event.list_query = (third as Uri.Builder).build().toString()
        event.absolute_rank = listItem.rank
        event.parent_rank = list.rank
        val viewData = fourth as DiscoveryAnalytics.ViewData
        val relativePosition = viewData.visiblePosition
        // Relative rank and max items are set only when the view data has them; otherwise the
        // event keeps its defaults.
        if (relativePosition != null) {
          event.relative_rank = relativePosition.toLong()
        }
        val inViewCount = viewData.maxItemsInView
        if (inViewCount != null) {
          event.max_items_in_view = inViewCount.toLong()
        }
        // The event is returned, not tracked here.
        event
      }
      7 -> {
        val imageView = first as ImageView
        val config = second as EventPromotionViewModel
        // Shows the local fallback image, logs an error that includes the remote URL, then runs
        // the callback.
        imageView.setVectorDrawable(config.fallbackImage)
        (third as EventPromotionView).logger.e(
          EventPromotionView.TAG,
          "Unexpectedly had to fallback to local image asset. Remote image URL was ${config.imageUrl}",
        )
        val cb = fourth as () -> Any?
        cb.invoke()
        Unit
      }
      8 -> {
        val anchorsMap = first as Map<Anchors, Float>
        val provider = second as () -> Float
        val firstHandler = third as (Float) -> Unit
        val secondHandler = fourth as (Anchors) -> Unit
        // The consumer always starts at COLLAPSED.
        AnchoredConsumer(Anchors.COLLAPSED, anchorsMap, provider, firstHandler, secondHandler)
      }
      9 -> {
        val transactionId = (second as ActivityListingTransaction).id
        val listing = third as ActivityListing
        val eventId = listing.event.id
        // Legacy is the negation of the in-app editability check, so a listing whose marketplace
        // ids pass the check is sent with isLegacy false.
        val isLegacy = !(fourth as ListingCardViewReducer.Impl).isListingEditableInAppLogic.invoke(listing.userMarketplaceIds)
        val dispatch = SellActivityListMessage.EditListing(transactionId, eventId, isLegacy)
        val editListing = first as (SellActivityListMessage) -> Any?
        editListing.invoke(dispatch)
        Unit
      }
      else -> {
        // Runs the first callback and then the prompt-confirmed callback; it applies the Nearby
        // filter only when third is non-null, and last it launches the fine location permission
        // request.
        val onSendMagicLink = first as () -> Any?
        onSendMagicLink.invoke()
        (second as PerformerLocationPermissionPromptProps).onLocationPromptConfirmed.invoke()
        val onLocationFilter = third as ((EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter) -> Any?)?
        onLocationFilter?.invoke(EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Nearby(null))
        val eachLauncher = fourth as ManagedActivityResultLauncher<String, *>
        eachLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
        Unit
      }
    }
  }
}
