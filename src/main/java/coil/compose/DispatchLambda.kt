/*
 * Packs many small one-argument callbacks into one function class. Each instance holds up to three
 * captured values and a classId, and invoke casts the captures and its input to the types that id
 * expects before running the matching branch. The constructors differ only in which argument goes
 * into which slot. Three of them set the classId themselves: 1, 2 and 24. The branches cover
 * image-state callbacks, scroll and drag steps, drawing, lifecycle effects, session-replay and
 * trace batch writing, component setup, lazy-list content and several screen callbacks. A capture
 * or input of the wrong type for the chosen id fails with ClassCastException when the callback is
 * invoked.
 */
@file:Suppress("UNCHECKED_CAST")

package coil.compose

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda8`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.draganddrop.AndroidDragAndDropManager
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.core.view.`MenuHostHelper$$ExternalSyntheticLambda0`
import androidx.core.view.`MenuHostHelper$$ExternalSyntheticLambda1`
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleEventEffect$lambda$1$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.Player
import androidx.media3.ui.compose.`PlayerSurfaceKt$PlayerSurfaceInternal$5$1$1$listener$1`
import androidx.media3.ui.compose.`PlayerSurfaceKt$PlayerSurfaceInternal$lambda$30$lambda$28$lambda$27$$inlined$onDispose$1`
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.work.impl.model.`WorkSpecDao_Impl$$ExternalSyntheticLambda3`
import app.cash.sqldelight.db.SqlPreparedStatement
import coil.request.NullRequestDataException
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType
import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.sessionreplay.internal.processor.EnrichedRecord
import com.datadog.android.sessionreplay.internal.processor.EnrichedResource
import com.datadog.android.sessionreplay.internal.storage.SessionReplayRecordWriter
import com.datadog.android.sessionreplay.internal.storage.SessionReplayResourcesWriter
import com.datadog.android.trace.`DatadogTracing$$ExternalSyntheticLambda0`
import com.datadog.android.trace.internal.data.CoreTraceWriter
import com.datadog.android.trace.model.SpanEvent
import com.datadog.trace.api.internal.util.LongStringUtils
import com.datadog.trace.bootstrap.instrumentation.api.SpanLink
import com.datadog.trace.core.DDSpan
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galrotro.android.GalroTroApplication
import com.galrotro.android.about.view.AboutComposablesLambda
import com.galrotro.android.auth.view.SignUpComposablesLambda
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.view.BrowseComposablesLambda
import com.galrotro.android.browse.view.BrowseFilterChipItems1
import com.galrotro.android.browse.view.BrowseFilterChipItems2
import com.galrotro.android.browse.view.BrowseFilterChipItems3
import com.galrotro.android.browse.view.BrowseListComposablesLambda
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionPerformerVenueGroupingProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionPerformerVenueGroupingsProps
import com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons
import com.galrotro.android.dagger.DaggerReleaseMainComponent
import com.galrotro.android.dagger.modules.ApiModule
import com.galrotro.android.dagger.modules.GalroTroApplicationModule
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.event.presales.PresalesBottomSheetLambda
import com.galrotro.android.event.ui.internal.AnchoredConsumer
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.maps.view.MapType
import com.galrotro.android.maps.view.isValidSeatListing
import com.galrotro.android.notificationhub.view.RegisterBackCallbackOnDispose
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.mvp.PaymentMethodAddEditLambda
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl
import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.payout.presentation.PayoutNavigator
import com.galrotro.android.payout.presentation.props.NeedsAttention
import com.galrotro.android.profiling.PerformanceModule
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class DispatchLambda : (Any?) -> Any? {
  /**
   * Selects the branch of invoke. Ids 0 to 28 each have their own branch, and every other value
   * falls through to the marketplace update branch at the end.
   */
  val classId: Byte
  /**
   * The meaning of the capture slots depends on classId. For example, capture0 is a
   * ContentInViewNode for id 1 but a Ref.FloatRef for id 2, so a slot's type can only be read
   * together with the id.
   */
  val capture0: Any?
  val capture1: Any?
  val capture2: Any?

  constructor(capture0: Any?, capture1: Any?, capture2: Any?, classId: Byte) {
    // In the generic form, the slots are stored in argument order and the caller supplies the id.
    this.classId = classId
    this.capture0 = capture0
    this.capture1 = capture1
    this.capture2 = capture2
  }

  /**
   * The function is passed third but stored in capture0, so callers using this form get the slot
   * layout that the function-first branches (for example 10 and 20) read.
   */
  constructor(capture1: Any?, capture2: Any?, function: Function1<*, *>, classId: Byte) {
    this.classId = classId
    this.capture1 = capture1
    this.capture2 = capture2
    this.capture0 = function
  }

  /**
   * The function is passed second but stored in capture0. The other two values keep their own
   * slots.
   */
  constructor(capture1: Any?, function: Function1<*, *>, capture2: Any?, classId: Byte) {
    this.classId = classId
    this.capture1 = capture1
    this.capture0 = function
    this.capture2 = capture2
  }

  constructor(
    node: ContentInViewNode,
    state: UpdatableAnimationState,
    job: Job,
    scope: NestedScrollScope
  ) {
    // Fixed to the content-in-view scroll branch. The node goes to capture0, the job to capture1
    // and the nested scroll scope to capture2.
    classId = 1
    capture0 = node
    capture1 = job
    capture2 = scope
  }

  constructor(
    lastValue: Ref.FloatRef,
    reverseScope: ScrollScope,
    velocity: Ref.FloatRef,
    flingBehavior: DefaultFlingBehavior
  ) {
    // Fixed to the fling branch. capture0 and capture2 are float refs that this branch reads and
    // overwrites on every animation frame, so they must not be shared with another running fling.
    classId = 2
    capture0 = lastValue
    capture1 = reverseScope
    capture2 = velocity
  }

  constructor(action: Function0<*>, firstCallback: Function1<*, *>, secondCallback: Function1<*, *>) {
    // Fixed to id 24. The action goes to capture2 and the two callbacks to capture0 and capture1,
    // which matches the reads in createAnchoredConsumer.
    classId = 24
    capture2 = action
    capture0 = firstCallback
    capture1 = secondCallback
  }

  /**
   * Id 21. Builds an EventTicket from the header model's barcodeEventId and the captured barcode.
   * It then hands that ticket to the view together with the member id, the display mode, a default
   * Colors and false, and returns Unit.
   */
  private fun bindMembershipCardTicket(input: Any?): Any? {
    val model = capture0 as MembershipCardHeaderUiModel
    val barcode = capture1 as EventTicket.Barcode
    val mode = capture2 as EventTicketGroup.DisplayMode
    val msv = input as EventTicketMsv
    val ticket = EventTicket(model.barcodeEventId, barcode)
    val colors = Colors()
    msv.setData(ticket, model.memberId, mode, colors, false)
    return Unit
  }

  /**
   * Id 24. Rebuilds an AnchoredConsumer from saved state (the current value and the anchors),
   * reusing the action and the two callbacks captured at construction.
   */
  private fun createAnchoredConsumer(input: Any?): Any? {
    val action = capture2 as Function0<*>
    val firstCallback = capture0 as Function1<*, *>
    val secondCallback = capture1 as Function1<*, *>
    val savedata = input as AnchoredConsumer.Companion.Savedata
    val currentValue = savedata.currentValue
    val anchors = savedata.anchors
    return AnchoredConsumer(currentValue, anchors, action, firstCallback, secondCallback)
  }

  /**
   * Id 25. Returns a Boolean that says whether a listing counts for the captured map type.
   * Caterpillar maps need seats or a section location. Hybrid maps accept a valid seat listing for
   * the section map, an id found in the captured set, or a section location. Worm, legacy and zone
   * maps accept every listing. For example, on a hybrid map a listing whose id is in the set
   * returns true even without seats.
   */
  private fun isListingShownOnMap(input: Any?): Any? {
    val type = capture0 as MapType
    val sections = capture1 as ImmutableMap<*, *>
    val listingIds = capture2 as Set<Any?>
    val listing = input as Listing
    return when (type) {
      is MapType.CaterpillarMap ->
        listing.seats.isNotNullOrEmpty() || listing.seatLocation is SeatLocation.Section
      is MapType.HybridMap ->
        isValidSeatListing(listing, sections) ||
          listingIds.contains(listing.id) ||
          listing.seatLocation is SeatLocation.Section
      is MapType.WormMap, is MapType.LegacyMap, is MapType.ZoneMap -> true
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Id 26. Adds the callback to the dispatcher, tied to the owner's lifecycle; when no dispatcher
   * exists, nothing is added. It always returns a RegisterBackCallbackOnDispose that wraps the
   * same callback.
   */
  private fun registerBackCallback(input: Any?): Any? {
    val dispatcher = capture0 as OnBackPressedDispatcher?
    val owner = capture1 as LifecycleOwner
    val callback = capture2 as OnBackPressedCallback
    dispatcher?.addCallback(owner, callback)
    return RegisterBackCallbackOnDispose(callback)
  }

  /**
   * Id 27. Sends a PaymentMethodAddEditLambda, built from the captured card, the captured string
   * and the received response, to the presenter's view.
   */
  private fun onPaymentMethodSaved(input: Any?): Any? {
    val presenter = capture0 as PaymentMethodsAddEditPresenterImpl
    val card = capture1 as Card
    val value = capture2 as String
    val response = input as PaymentMethodResponse
    presenter.sendToView(PaymentMethodAddEditLambda(card, value, response))
    return Unit
  }

  /**
   * Id 28. Returns a copy of the captured model that points at the section needing input and
   * carries the error model's field requiring user attention.
   */
  private fun recoverFromPayoutError(input: Any?): Any? {
    val model = capture0 as PayoutModel
    val target = capture1 as NeedsAttention.Target?
    val navigator = capture2 as PayoutNavigator
    val errorModel = input as PayoutModel
    // With a target, its inputSection is used. Without one, the code steps back one place in
    // navigator.sections: for sections [A, B, C] with current C, the result is B.
    // currentInputSection must be non-null and must not be the first section, or the lookup
    // throws.
    val inputSection = if (target != null) {
      target.inputSection
    } else {
      // Without a target, go back to the section before the current one.
      val currentInputSection = model.currentInputSection!!
      val sections = navigator.sections
      sections[sections.indexOf(currentInputSection) - 1]
    }
    return model.copy(
      currentInputSection = inputSection,
      fieldRequiringUserAttention = errorModel.fieldRequiringUserAttention
    )
  }

  /**
   * Dispatches on classId. Each branch casts its captures and the input, and returns what that
   * callback produces. Branches that only have side effects return Unit.
   */
  override fun invoke(input: Any?): Any? {
    return when (classId.toInt()) {
      // Routes an image state to the optional loading, success or error callback. An Empty state
      // or a missing callback does nothing, and the callbacks' results are dropped.
      0 -> {
        val onLoading = capture0 as ((Any?) -> Any?)?
        val onSuccess = capture1 as ((Any?) -> Any?)?
        val onError = capture2 as ((Any?) -> Any?)?
        when (val state = input as AsyncImagePainter.State) {
          is AsyncImagePainter.State.Loading -> onLoading?.invoke(state)
          is AsyncImagePainter.State.Success -> onSuccess?.invoke(state)
          is AsyncImagePainter.State.Error -> onError?.invoke(state)
          is AsyncImagePainter.State.Empty -> Unit
          else -> throw NoWhenBranchMatchedException()
        }
        Unit
      }
      // Applies one animation delta through the nested scroll chain and cancels the animation job
      // as soon as the chain consumes less than it was asked to.
      1 -> {
        val node = capture0 as ContentInViewNode
        val job = capture1 as Job
        val nestedScrollScope = capture2 as NestedScrollScope
        val value = input as Float
        // The sign flips the delta unless the node scrolls in reverse, and multiplying the
        // consumed amount by the same sign brings it back to the caller's direction. For example,
        // value 10 without reverse gives scroll -10; if the chain consumes -6, scrollConsumed is
        // 6, which is below 10, so the job is cancelled.
        val sign = if (node.reverseDirection) 1f else -1f
        val scroll = sign * value
        val scrollingLogic = node.scrollingLogic
        val scrollConsumed = with(scrollingLogic) {
          nestedScrollScope
            .scrollBy(scroll.toOffset().reverseIfNeeded(), NestedScrollSource.UserInput)
            .reverseIfNeeded()
            .toFloat()
        } * sign
        if (abs(scrollConsumed) < abs(value)) {
          job.cancel(
            CancellationException(
              "Scroll animation cancelled because scroll was not consumed ($scrollConsumed < $value)",
              null
            )
          )
        }
        Unit
      }
      // One fling frame. Scrolls by the change since the previous frame, then records the new
      // value and velocity for the next frame and for the caller.
      2 -> {
        val lastValueRef = capture0 as Ref.FloatRef
        val reverseScope = capture1 as ScrollScope
        val velocityRef = capture2 as Ref.FloatRef
        val animationScope = input as AnimationScope<*, *>
        // The delta is measured from the previous frame's value, so lastValueRef is updated on
        // every frame, even when only part of the scroll was consumed.
        val delta = (animationScope.value as Number).toFloat() - lastValueRef.element
        val consumed = reverseScope.scrollBy(delta)
        lastValueRef.element = (animationScope.value as Number).toFloat()
        velocityRef.element = (animationScope.velocity as Number).toFloat()
        // Leftover scroll of more than half a pixel stops the animation. With delta 12, consuming
        // 11.7 leaves 0.3 and the fling continues; consuming 11 leaves 1 and the fling is
        // cancelled.
        if (abs(delta - consumed) > 0.5f) {
          animationScope.cancelAnimation()
        }
        Unit
      }
      // Applies a drag delta along the captured orientation, negated when the node is reversed.
      3 -> {
        val scope = capture0 as DragScope
        val node = capture1 as DraggableNode
        val orientation = capture2 as Orientation
        val delta = (input as DragEvent.DragDelta).delta
        val adjustedDelta = if (node.reverseDirection) {
          delta * -1f
        } else {
          delta * 1f
        }
        // Only one axis is passed on: y for vertical and x otherwise. For example, delta (3, -8)
        // on a vertical, reversed node gives dragBy(8).
        scope.dragBy(if (orientation == Orientation.Vertical) adjustedDelta.y else adjustedDelta.x)
        Unit
      }
      // Draws the content with a horizontal gap cut out around an indicator. The indicator's size
      // comes from calling the captured function on every draw.
      4 -> {
        val indicatorSize = capture0 as Function0<*>
        val innerPadding = capture1 as PaddingValuesImpl
        val alignment = capture2 as Alignment.Horizontal
        val contentDrawScope = input as ContentDrawScope
        val size = indicatorSize.invoke() as Size
        val segmentWidth = size.width
        // A zero or negative indicator width means there is nothing to cut out, so the content is
        // drawn unclipped.
        if (segmentWidth > 0f) {
          val drawScope = contentDrawScope as LayoutNodeDrawScope
          // A margin of 4dp is added on both sides of the cut-out, converted with the scope's
          // density.
          val borderWeight = with(drawScope) { 4.dp.toPx() }
          val canvasDrawScope = drawScope.canvasDrawScope
          val startPadding = with(drawScope) {
            innerPadding.calculateLeftPadding(drawScope.layoutDirection).toPx()
          }
          val endPadding = with(drawScope) {
            innerPadding.calculateRightPadding(drawScope.layoutDirection).toPx()
          }
          // Aligns the indicator inside the padded width, then shifts it by the start padding.
          // With a 300px canvas, 20px padding on each side and a centred 60px indicator, align(60,
          // 260) gives 100 and start becomes 120. The cut-out then runs from 120 minus the margin
          // to 180 plus the margin.
          val start = alignment.align(
            segmentWidth.roundToInt(),
            (canvasDrawScope.size.width - startPadding - endPadding).roundToInt(),
            drawScope.layoutDirection
          ) + startPadding
          val halfWidth = segmentWidth / 2f
          val center = start + halfWidth
          // The cut-out edges are clamped to the canvas, so an indicator near either edge never
          // clips outside 0..width.
          val left = (center - halfWidth - borderWeight).coerceAtLeast(0f)
          val right = (center + halfWidth + borderWeight).coerceAtMost(canvasDrawScope.size.width)
          val height = size.height
          // The cut-out is centred on y = 0, so it reaches half the indicator height above and
          // below the top edge of the content.
          val top = -height / 2f
          val bottom = height / 2f
          // Draws the content everywhere except around the indicator.
          canvasDrawScope.clipRect(left, top, right, bottom, ClipOp.Difference) {
            drawScope.drawContent()
          }
        } else {
          (contentDrawScope as LayoutNodeDrawScope).drawContent()
        }
        Unit
      }
      // Visits descendants when a drag-and-drop session starts. Detached nodes are skipped along
      // with their subtree. Attached nodes are asked whether they accept the event, and traversal
      // continues either way.
      5 -> {
        val dragAndDropEvent = capture0 as DragAndDropEvent
        val node = capture1 as DragAndDropNode
        val wasPreviouslyHandled = capture2 as Ref.BooleanRef
        val targetNode = input as DragAndDropNode
        if (!targetNode.isAttached) {
          TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        } else {
          // An attached node must not still hold a target from an earlier session; if it does, the
          // visit throws instead of overwriting it.
          if (targetNode.thisDragAndDropTarget != null) {
            throwIllegalStateException(
              "DragAndDropTarget self reference must be null at the start of a drag and drop session"
            )
          }
          // The validator's result, or null when the node has no validator, is stored on the node.
          // Only a non-null target registers the node as interested with the owner's drag-and-drop
          // manager.
          val dragAndDropTarget = targetNode.onDropTargetValidate?.invoke(dragAndDropEvent)
          targetNode.thisDragAndDropTarget = dragAndDropTarget
          val isInterested = dragAndDropTarget != null
          if (isInterested) {
            (node.requireOwner().dragAndDropManager as AndroidDragAndDropManager)
              .interestedTargets.add(targetNode)
          }
          // The flag accumulates across all visited nodes, so it ends true as soon as any one node
          // was interested.
          wasPreviouslyHandled.element = wasPreviouslyHandled.element || isInterested
          TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        }
      }
      // Focus search visitor. Returns true only when the predicate accepts a node other than the
      // currently active one; the active node itself always yields false.
      6 -> {
        val activeNode = capture1 as FocusTargetNode
        val focusOwner = capture2 as FocusOwnerImpl
        val predicate = capture0 as (Any?) -> Any?
        val focusable = input as FocusTargetNode
        var found = false
        if (focusable != activeNode) {
          // If the search reaches the root focus node, it throws instead of testing the root with
          // the predicate.
          if (focusable == focusOwner.rootFocusNode) {
            error("Focus search landed at the root.")
          }
          found = predicate(focusable) as Boolean
        }
        found
      }
      // Runs a draw lambda for a modifier node under another scope's draw context. It temporarily
      // makes the node the parent scope's draw node and copies the incoming scope's density,
      // direction, canvas, size and layer into the shared canvas draw scope.
      7 -> {
        val parentScope = capture1 as LayoutNodeDrawScope
        val canvasDrawScope = parentScope.canvasDrawScope
        val node = capture2 as DrawModifierNode
        val draw = capture0 as (Any?) -> Any?
        val contentDrawScope = input as DrawScope
        val parentScopeDrawNode = parentScope.drawNode
        parentScope.drawNode = node
        try {
          val density = contentDrawScope.drawContext.density
          val layoutDirection = contentDrawScope.drawContext.layoutDirection
          val canvas = contentDrawScope.drawContext.canvas
          val size = contentDrawScope.drawContext.size
          val graphicsLayer = contentDrawScope.drawContext.graphicsLayer
          // The previous context values are captured before anything is overwritten, so the inner
          // finally can put all five back. The shared canvasDrawScope would otherwise keep this
          // call's canvas and size for later draws.
          val restoreDensity = canvasDrawScope.drawContext.density
          val restoreLayoutDirection = canvasDrawScope.drawContext.layoutDirection
          val restoreCanvas = canvasDrawScope.drawContext.canvas
          val restoreSize = canvasDrawScope.drawContext.size
          val drawContext = canvasDrawScope.drawContext
          val restoreGraphicsLayer = drawContext.graphicsLayer
          drawContext.density = density
          drawContext.layoutDirection = layoutDirection
          drawContext.canvas = canvas
          drawContext.size = size
          drawContext.graphicsLayer = graphicsLayer
          // The canvas save is paired with restore in the finally block, so state changes made by
          // draw are undone even when draw throws.
          canvas.save()
          try {
            draw(parentScope)
          } finally {
            canvas.restore()
            val restoredContext = canvasDrawScope.drawContext
            restoredContext.density = restoreDensity
            restoredContext.layoutDirection = restoreLayoutDirection
            restoredContext.canvas = restoreCanvas
            restoredContext.size = restoreSize
            restoredContext.graphicsLayer = restoreGraphicsLayer
          }
        } finally {
          // Restores the previous draw node whatever happens above, so an enclosing draw sees its
          // own node again.
          parentScope.drawNode = parentScopeDrawNode
        }
        Unit
      }
      // Draws the hosted view into the current native canvas. Nothing is drawn when the view is
      // GONE, and only the isDrawing flag changes when the layout node's owner is not an
      // AndroidComposeView.
      8 -> {
        val viewFactoryHolder = capture0 as ViewFactoryHolder<*>
        val layoutNode = capture1 as LayoutNode
        val view = capture2 as ViewFactoryHolder<*>
        val drawScope = input as DrawScope
        val canvas = drawScope.drawContext.canvas
        if (viewFactoryHolder.view.visibility != View.GONE) {
          // isDrawing is set to true around the view draw and cleared right after it.
          viewFactoryHolder.isDrawing = true
          val owner = layoutNode.owner as? AndroidComposeView
          if (owner != null) {
            val nativeCanvas = canvas.nativeCanvas
            owner.androidViewsHandler
            view.draw(nativeCanvas)
          }
          viewFactoryHolder.isDrawing = false
        }
        Unit
      }
      // Lifecycle event effect. Registers an observer built from the captured event and state on
      // the owner's lifecycle, then returns the dispose handle that receives the same owner and
      // observer.
      9 -> {
        val lifecycleOwner = capture0 as LifecycleOwner
        val event = capture1 as Lifecycle.Event
        val state = capture2 as MutableState<*>
        val observer = `MenuHostHelper$$ExternalSyntheticLambda1`(event, state, 2)
        lifecycleOwner.lifecycle.addObserver(observer)
        `LifecycleEffectKt$LifecycleEventEffect$lambda$1$0$$inlined$onDispose$1`(lifecycleOwner, observer)
      }
      // Resume/pause effect. The same effectResult ref is given to both the observer and the
      // dispose handle, so whatever the observer stores in it is visible to the handle at
      // disposal.
      10 -> {
        val lifecycleOwner = capture1 as LifecycleOwner
        val effectScope = capture2 as LifecycleResumePauseEffectScope
        val effects = capture0 as Function1<*, *>
        val effectResult = Ref.ObjectRef<Any?>()
        val observer = `MenuHostHelper$$ExternalSyntheticLambda0`(effectScope, effectResult, effects, 1)
        lifecycleOwner.lifecycle.addObserver(observer)
        `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`(
          lifecycleOwner,
          observer,
          effectResult
        )
      }
      // Adds a surface listener built from the callback and view only when a player exists. The
      // dispose handle receives the listener and the player, and both are null when there is no
      // player.
      11 -> {
        val player = capture1 as Player?
        val onSurface = capture0 as Function1<*, *>
        val view = capture2 as View
        val listener = if (player != null) {
          `PlayerSurfaceKt$PlayerSurfaceInternal$5$1$1$listener$1`(onSurface, view).also {
            player.addListener(it)
          }
        } else {
          null
        }
        `PlayerSurfaceKt$PlayerSurfaceInternal$lambda$30$lambda$28$lambda$27$$inlined$onDispose$1`(
          listener,
          player
        )
      }
      // Runs when a fragment's view lifecycle owner changes. With a non-null owner and no pending
      // operation for the fragment's tag, it adds the navigator's view observer for the entry, but
      // only once the view lifecycle is at least CREATED.
      12 -> {
        val navigator = capture0 as FragmentNavigator
        val fragment = capture1 as Fragment
        val entry = capture2 as NavBackStackEntry
        val owner = input as LifecycleOwner?
        val isPending = navigator.pendingOps.any { (it as Pair<*, *>).first == fragment.tag }
        if (owner != null && !isPending) {
          val lifecycle = fragment.viewLifecycleOwner.lifecycle
          if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.addObserver(navigator.fragmentViewObserver.invoke(entry) as LifecycleObserver)
          }
        }
        Unit
      }
      // Swaps the painter in Loading and Error states for the captured placeholder, fallback or
      // error painter. Other states, and cases where the chosen painter is null, return the input
      // state unchanged.
      13 -> {
        val placeholderPainter = capture0 as Painter?
        val fallbackPainter = capture1 as Painter?
        val errorPainter = capture2 as Painter?
        var state = input as AsyncImagePainter.State
        if (state is AsyncImagePainter.State.Loading) {
          if (placeholderPainter != null) {
            state = AsyncImagePainter.State.Loading(placeholderPainter)
          }
        } else if (state is AsyncImagePainter.State.Error) {
          val result = state.result
          // Null request data chooses the fallback painter, and any other error chooses the error
          // painter. An error caused by NullRequestDataException with no fallback keeps its
          // original state, even when an error painter exists.
          if (result.throwable is NullRequestDataException) {
            if (fallbackPainter != null) {
              state = AsyncImagePainter.State.Error(fallbackPainter, result)
            }
          } else if (errorPainter != null) {
            state = AsyncImagePainter.State.Error(errorPainter, result)
          }
        }
        state
      }
      14 -> {
        // Serializes one session-replay record as a JSON object holding the application, session
        // and view ids plus the records array. It is written as UTF-8 bytes with empty metadata,
        // as a single batch event.
        val record = capture0 as EnrichedRecord
        val recordWriter = capture1 as SessionReplayRecordWriter
        val onWritten = capture2 as Function0<*>
        val eventBatchWriter = input as EventBatchWriter
        val bindingValue = JsonObject()
        bindingValue.addProperty("application_id", record.applicationId)
        bindingValue.addProperty("session_id", record.sessionId)
        bindingValue.addProperty("view_id", record.viewId)
        val records = record.records.map { it.toJson() }
        val valuesArray = JsonArray()
        for (element in records) {
          valuesArray.add(element)
        }
        bindingValue.add("records", valuesArray)
        val serializedEvent = bindingValue.toString().toByteArray(Charsets.UTF_8)
        val event = RawBatchEvent(serializedEvent, RawBatchEvent.EMPTY_BYTE_ARRAY)
        // The write and its follow-up run under the record writer's lock. The feature context
        // update and onWritten run only when write returns true, and the context update is skipped
        // for a record with zero entries.
        synchronized(recordWriter) {
          if (eventBatchWriter.write(event, EventType.DEFAULT)) {
            val recordCallback = recordWriter.recordCallback
            val viewId = record.viewId
            val recordsCount = record.records.size
            if (recordsCount > 0) {
              recordCallback.featureSdkCore.updateFeatureContext(
                "session-replay",
                `WorkSpecDao_Impl$$ExternalSyntheticLambda3`(viewId, recordCallback, recordsCount),
                false
              )
            }
            onWritten.invoke()
          }
        }
        Unit
      }
      15 -> {
        // Writes a resource's raw bytes as the event data, with JSON metadata (application id and
        // filename) as the metadata bytes, under the resource writer's lock.
        val resourceWriter = capture0 as SessionReplayResourcesWriter
        val enrichedResource = capture1 as EnrichedResource
        val context = capture2 as DatadogContext
        val eventBatchWriter = input as EventBatchWriter
        synchronized(resourceWriter) {
          // The application id is read from the rum feature context. A missing context, a missing
          // key or a non-string value all give an empty id.
          val rumContext = context.featuresContext["rum"] as Map<*, *>?
          val applicationId = rumContext?.get("application_id") as? String ?: ""
          val resourceMetadata = JsonObject()
          resourceMetadata.addProperty("applicationId", applicationId)
          resourceMetadata.addProperty("filename", enrichedResource.filename)
          val metadataBytes = resourceMetadata.toString().toByteArray(Charsets.UTF_8)
          val resourceBytes = enrichedResource.resource
          eventBatchWriter.write(RawBatchEvent(resourceBytes, metadataBytes), EventType.DEFAULT)
        }
        Unit
      }
      16 -> {
        // Turns each captured span into a SpanEvent, runs it through the event mapper and writes
        // the serialized result. A span that the mapper turns into null is skipped.
        val spans = capture0 as ArrayList<*>
        val traceWriter = capture1 as CoreTraceWriter
        val context = capture2 as DatadogContext
        val eventBatchWriter = input as EventBatchWriter
        for (item in spans) {
          val span = item as DDSpan
          val spanEventMapper = traceWriter.ddSpanToSpanEventMapper
          val serverTimeOffsetNs = context.time.serverTimeOffsetNs
          // Only numeric tags go into the metrics map; string and other tags end up in meta
          // further down.
          val numericTags = span.context.tags
            .filterValues { it is Number }
            .mapValues { it.value as Number }
            .toMutableMap()
          val samplingPriority = span.context.samplingPriority
          // A sampling priority of -128 is left out of the metrics. Any other value is stored
          // under _sampling_priority_v1.
          if (samplingPriority != -128) {
            numericTags["_sampling_priority_v1"] = samplingPriority
          }
          // A span whose parent id is 0 is marked top level with 1; any other span carries null.
          val topLevel = if (span.context.parentId == 0L) 1L else null
          val metrics = SpanEvent.Metrics(topLevel, numericTags)
          val deviceInfo = context.deviceInfo
          // The device type is chosen by ordinal position, and an ordinal outside 0..6 throws.
          val deviceType = when (deviceInfo.deviceType.ordinal) {
            0 -> SpanEvent.Type.MOBILE
            1 -> SpanEvent.Type.TABLET
            2 -> SpanEvent.Type.TV
            3 -> SpanEvent.Type.DESKTOP
            4 -> SpanEvent.Type.GAMING_CONSOLE
            5 -> SpanEvent.Type.BOT
            6 -> SpanEvent.Type.OTHER
            else -> throw NoWhenBranchMatchedException()
          }
          val device = SpanEvent.Device(
            deviceType,
            deviceInfo.deviceName,
            deviceInfo.deviceModel,
            deviceInfo.deviceBrand,
            deviceInfo.architecture,
            deviceInfo.logicalCpuCount,
            deviceInfo.totalRam,
            deviceInfo.isLowRam
          )
          val osInfo = context.deviceInfo
          val os = SpanEvent.Os(osInfo.osName, osInfo.osVersion, osInfo.osMajorVersion)
          val networkInfo = context.networkInfo
          val carrierId = networkInfo.carrierId
          val carrierName = networkInfo.carrierName
          // A carrier object exists when either the carrier id or the carrier name is known. The
          // id is turned into a string.
          val carrier = if (carrierId == null && carrierName == null) {
            null
          } else {
            SpanEvent.SimCarrier(carrierId?.toString(), carrierName)
          }
          val client = SpanEvent.Client(
            carrier,
            networkInfo.strength?.toString(),
            networkInfo.downKbps?.toString(),
            networkInfo.upKbps?.toString(),
            networkInfo.connectivity.toString()
          )
          val network = SpanEvent.Network(client)
          val userInfo = context.userInfo
          val usr = SpanEvent.Usr(userInfo.id, userInfo.additionalProperties.toMutableMap())
          val applicationTag = span.context.tags["application_id"]
          // The application, session and view blocks exist only when the matching tag is set. A
          // tag that is set but is not a String gives a block with a null id.
          val application = if (applicationTag != null) {
            SpanEvent.Application(applicationTag as? String)
          } else {
            null
          }
          val sessionTag = span.context.tags["session_id"]
          val session = if (sessionTag != null) {
            SpanEvent.Session(sessionTag as? String)
          } else {
            null
          }
          val viewTag = span.context.tags["view.id"]
          val view = if (viewTag != null) {
            SpanEvent.View(viewTag as? String)
          } else {
            null
          }
          val dd = SpanEvent.Dd(context.source, application, session, view)
          // The high 64 bits of the trace id become a padded hex string under _dd.p.id.
          val traceIdHighOrder = LongStringUtils.toHexStringPadded(16, span.context.traceId.toHighOrderLong())
          val stringTags = span.context.tags.mapValues { it.value.toString() }
          // Baggage is copied first so that tags with the same key override it. _dd.p.id and
          // variant are written last and override both.
          val meta = LinkedHashMap<String, String>()
          meta.putAll(Collections.unmodifiableMap(span.context.baggageItems))
          meta.putAll(stringTags)
          meta["_dd.p.id"] = traceIdHighOrder
          meta["variant"] = context.variant
          // _dd.compute_stats is forced to "0" when client-side stats are on and removed
          // otherwise, whatever the tags held.
          if (spanEventMapper.clientSideStatsEnabled) {
            meta["_dd.compute_stats"] = "0"
          } else {
            meta.remove("_dd.compute_stats")
          }
          // Links are serialized as a JSON array string under _dd.span_links. Flags are written
          // only when set and tracestate only when non-empty; a span without links adds no key.
          val spanLinks = if (span.links.isEmpty()) {
            null
          } else {
            val linkObjects = span.links.map { link ->
              val spanLink = link as SpanLink
              val linkTraceId = spanLink.traceId.toHexString()
              val linkSpanId = LongStringUtils.toHexStringPadded(16, spanLink.spanId)
              // Link attributes are always serialized as an empty object.
              val attributes = JsonObject()
              for ((key, value) in Collections.emptyMap<String, String>()) {
                attributes.addProperty(key, value)
              }
              val traceFlags = if (spanLink.traceFlags) 1 else 0
              val traceState = spanLink.traceState
              val linkJson = JsonObject()
              linkJson.addProperty("trace_id", linkTraceId)
              linkJson.addProperty("span_id", linkSpanId)
              linkJson.add("attributes", attributes)
              if (traceFlags != 0) {
                linkJson.addProperty("flags", traceFlags.toByte())
              }
              if (traceState.isNotEmpty()) {
                linkJson.addProperty("tracestate", traceState)
              }
              linkJson
            }
            val linksArray = JsonArray()
            for (linkJson in linkObjects) {
              linksArray.add(linkJson)
            }
            linksArray.toString()
          }
          if (spanLinks != null) {
            meta["_dd.span_links"] = spanLinks
          }
          val spanMeta = SpanEvent.Meta(
            context.version,
            dd,
            SpanEvent.Span(),
            SpanEvent.Tracer(context.sdkVersion),
            usr,
            null,
            network,
            device,
            os,
            meta
          )
          // Trace, span and parent ids are written as padded hex strings. The start time is
          // shifted by the server time offset, and the error flag becomes 1 or 0.
          val event = SpanEvent(
            LongStringUtils.toHexStringPadded(16, span.context.traceId.toLong()),
            LongStringUtils.toHexStringPadded(16, span.context.spanId),
            LongStringUtils.toHexStringPadded(16, span.context.parentId),
            span.context.resourceName.toString(),
            span.context.operationName.toString(),
            span.context.serviceName,
            span.durationNano,
            span.startTimeNano + serverTimeOffsetNs,
            if (span.context.errorFlag) 1L else 0L,
            metrics,
            spanMeta
          )
          val mappedEvent = traceWriter.eventMapper.map(event)
          if (mappedEvent != null) {
            // A failure in serialization or writing is logged to the user and telemetry targets
            // and does not stop the loop over later spans. A null serializer result throws inside
            // the try and is logged the same way.
            try {
              val bytes = traceWriter.serializer.serialize(context, mappedEvent)!!.toByteArray(Charsets.UTF_8)
              // Only the batch write is done under the trace writer's lock; mapping and
              // serialization happen outside it.
              synchronized(traceWriter) {
                eventBatchWriter.write(RawBatchEvent(bytes, RawBatchEvent.EMPTY_BYTE_ARRAY), EventType.DEFAULT)
              }
            } catch (e: Throwable) {
              traceWriter.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                `DatadogTracing$$ExternalSyntheticLambda0`(24, mappedEvent),
                e
              )
            }
          }
        }
        Unit
      }
      17 -> {
        // Builds the main component from the application graph, a performance module with the
        // application's tracker and profiler, and new application and API modules. It returns the
        // built component.
        val application = capture0 as GalroTroApplication
        val graph = capture1 as GalroTroApplicationGraph
        val componentRef = capture2 as Ref.ObjectRef<Any?>
        val performanceTracker = application.performanceTracker
        val httpProfiler = application.httpProfiler
        val builder = DaggerReleaseMainComponent.Builder()
        builder.galroTroApplicationGraph = graph
        builder.performanceModule = PerformanceModule(performanceTracker, httpProfiler)
        builder.galroTroApplicationModule = GalroTroApplicationModule()
        builder.apiModule = ApiModule()
        val component = builder.build()
        // The component is stored in the ref and on the application before inject runs on the
        // application.
        componentRef.element = component
        application.mainComponent = component
        component.inject(application)
        component
      }
      18 -> {
        // Tracks a successful authenticated redirect, using the target's analytics string and the
        // origin converted by toActionOrigin.
        val fragment = capture0 as AuthenticatedRedirectorFragment
        val target = capture1 as AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Target
        val origin = capture2 as AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Origin
        val analytics = fragment.analytics
        val analyticsTargetString = target.analyticsTargetString
        val actionOrigin = AuthenticatedRedirectorFragment.toActionOrigin(origin)
        analytics.track(TsmAuthenticatedLinkSuccess(analyticsTargetString, actionOrigin))
        Unit
      }
      19 -> {
        // Adds one lazy-list item per filter chip. Key, content type and content are each built
        // over the same chip list, and the content also gets the click handler and the list state.
        val filterChipBar = capture0 as BrowseSection.FilterChipBar
        val onChipClick = capture1 as Function2<*, *, *>
        val listState = capture2 as LazyListState
        val scope = input as LazyListScope
        val chips = filterChipBar.chips
        val keyLambda = BrowseComposablesLambda(29)
        val contentTypeLambda = BrowseListComposablesLambda(1)
        val size = chips.size
        val key = BrowseFilterChipItems1(keyLambda, chips)
        val contentType = BrowseFilterChipItems2(contentTypeLambda, chips)
        val itemContent = BrowseFilterChipItems3(chips, onChipClick, listState)
        (scope as LazyListIntervalContent).items(
          size,
          key,
          contentType,
          ComposableLambdaImpl(802480018, true, itemContent)
        )
        Unit
      }
      20 -> {
        // Builds the venue grouping list: a header, an optional unavailable-domains item, a title,
        // then each grouping with dividers. An empty list adds the empty-state items and an action
        // bound to onEmptyAction; otherwise a footer closes the list.
        val props = capture1 as BulkEventSelectionPerformerVenueGroupingsProps
        val onGroupingClick = capture0 as Function1<*, *>
        val onEmptyAction = capture2 as Function0<*>
        val scope = input as LazyListScope
        scope.item(content = ComposableSingletons.headerItem)
        // props must be Loaded; any other subtype throws ClassCastException here, after the header
        // item has already been added.
        val loaded = props as BulkEventSelectionPerformerVenueGroupingsProps.Loaded
        val venueGroupings = loaded.venueGroupings
        if (loaded.includesUnavailableDomains) {
          scope.item(content = ComposableSingletons.unavailableDomainsItem)
        }
        scope.item(content = ComposableSingletons.venueGroupingsTitleItem)
        venueGroupings.forEachIndexed { index, grouping ->
          val groupingContent = AboutComposablesLambda(
            grouping as BulkEventSelectionPerformerVenueGroupingProps,
            onGroupingClick,
            7
          )
          scope.item(content = ComposableLambdaImpl(-1195130348, true, groupingContent))
          // Dividers go only between groupings, never after the last one, so three groupings
          // produce two dividers.
          if (index < venueGroupings.size - 1) {
            scope.item(content = ComposableSingletons.venueGroupingDividerItem)
          }
        }
        if (venueGroupings.isEmpty()) {
          scope.item(content = ComposableSingletons.emptyGroupingsLeadingItem)
          scope.item(content = ComposableSingletons.emptyGroupingsTitleItem)
          scope.item(content = ComposableSingletons.emptyGroupingsMessageItem)
          val emptyContent = SignUpComposablesLambda(21)
          scope.item(content = ComposableLambdaImpl(-1335963582, true, emptyContent))
          val emptyActionContent = `TextFieldImplKt$$ExternalSyntheticLambda8`(onEmptyAction, 1)
          scope.item(content = ComposableLambdaImpl(1116254467, true, emptyActionContent))
        } else {
          scope.item(content = ComposableSingletons.venueGroupingsFooterItem)
        }
        Unit
      }
      21 -> bindMembershipCardTicket(input)
      22 -> {
        // Binds a row: the id, which may be null, at index 0 and the location encoded as JSON text
        // at index 1.
        val id = capture0 as Long?
        val location = capture1 as CityLocation
        val statement = input as SqlPreparedStatement
        statement.bindLong(0, id)
        val serializer = GalroTroJson.getSerializer()
        statement.bindString(1, serializer.encodeToString(CityLocation.serializer(), location))
        Unit
      }
      23 -> {
        // Hides the keyboard when a controller is present, then submits the field's current plain
        // text, without styling.
        val keyboardController = capture0 as SoftwareKeyboardController?
        val onSubmit = capture1 as PresalesBottomSheetLambda
        val textState = capture2 as MutableState<*>
        keyboardController?.hide()
        onSubmit.invoke((textState.value as TextFieldValue).annotatedString.text)
        Unit
      }
      24 -> createAnchoredConsumer(input)
      25 -> isListingShownOnMap(input)
      26 -> registerBackCallback(input)
      27 -> onPaymentMethodSaved(input)
      28 -> recoverFromPayoutError(input)
      else -> {
        // Any classId without its own branch, meaning 29 or above or a negative byte, sends the
        // captured update request for the listing through the core API service and returns that
        // call's result.
        val controller = capture0 as MarketplaceControllerImpl
        val listingId = capture1 as String
        val request = capture2 as MarketplacesUpdateRequest
        val coreGalroTroApi = controller.coreGalroTroApi as GalroTroApiV2
        coreGalroTroApi.apiService.updateMarketplacesForListing(listingId, request)
      }
    }
  }
}
