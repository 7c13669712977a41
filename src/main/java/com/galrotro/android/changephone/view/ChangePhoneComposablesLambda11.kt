/*
 * Implements one Compose content lambda that takes a receiver scope, an argument, a Composer and
 * change flags, with the variant number picking one of five UI bodies: a phone-number column that
 * switches between display and edit, a navigation destination showing a tickets carousel, a
 * single-line text field, a scaled carousel page, and a pull-to-refresh listing pane. The five
 * slots hold captured values whose types depend on the variant and are cast back on every call, so
 * a caller must pair each variant with matching slot contents or a cast throws ClassCastException.
 * Each body wraps its work in optional trace events and returns Unit. Click handlers and layer
 * blocks are kept in the composer's remembered slots and are rebuilt only when a slot still holds
 * Composer.Empty or a watched input changed.
 */
package com.galrotro.android.changephone.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.util.lerp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.galrotro.android.changephone.presentation.Props
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarouselScreen
import com.galrotro.android.glowupticketscarousel.view.LocalNavTransition
import com.galrotro.android.glowupticketscarousel.view.TicketColumn
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.view.SellActivityListComposables
import com.galrotro.contract.navigation.Navigator
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import kotlin.math.abs
import kotlinx.collections.immutable.ImmutableList

/**
 * Shared composable lambda body; [variant] selects which of the five bodies runs and
 * [first]..[fifth] hold the values each body captured.
 */
class ChangePhoneComposablesLambda11(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val fifth: Any?,
  @JvmField val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

  /**
   * Builds the listing variant (4), storing the modal state in the third slot and drafts in the
   * fourth, which is the order the last branch reads them back in.
   */
  constructor(
    present: LazyPagingItems<*>?,
    past: LazyPagingItems<*>?,
    drafts: LazyPagingItems<*>?,
    lazyListStates: Map<*, *>,
    showSortByOptionsModal: MutableState<*>,
  ) : this(present, past, showSortByOptionsModal, drafts, lazyListStates, 4)

  /**
   * The four arguments are untyped; each branch casts them to the scope, argument, Composer and
   * Int change flags its body expects.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changedArg: Any?): Any? {
    // Sentinel held by a remembered slot that has never been written; each branch compares against
    // it to detect a first composition.
    val empty = Composer.Empty
    // Any variant other than 0 to 3 falls through to the listing body.
    when (variant) {
      0 -> {
        receiver as AnimatedContentScope
        val isDisplaying = argument as Boolean
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (isTraceInProgress()) {
          traceEventStart(
            -1999595830,
            changed,
            -1,
            "com.galrotro.android.changephone.view.ChangePhoneComposables.Content.<anonymous>.<anonymous> (ChangePhoneComposables.kt:134)",
          )
        }
        // Children are stacked vertically, left-aligned, with the theme's standard vertical
        // spacing between them.
        val measurePolicy = columnMeasurePolicy(
          Arrangement.spacedBy(DesignSystemTheme.getDimensions(composer).contentVerticalSpacingStandard),
          Alignment.Start,
          composer,
          0,
        )
        // Emits one layout node by hand; it is written to the node only when the node is new or
        // the remembered hash differs.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(Modifier)
        val factory = ComposeUiNode.Constructor
        // Emitting a node needs an applier; without one, invalidApplier is called before any node
        // work.
        if (composer.applier == null) {
          invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a fresh node is created; on recomposition the existing node is
        // reused in place.
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Writing the hash only on change avoids touching the node on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          composer.updateRememberedValue(compositeKeyHash)
          composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        updater.set(materialized, ComposeUiNode.SetModifier)
        // Props.Content from the first slot supplies the phone number, the verified flag and the
        // verify callback.
        val action = first as Props.Content
        when {
          // When displaying, it shows the masked number with an edit button; otherwise it shows
          // the edit form.
          isDisplaying -> {
            composer.startReplaceGroup(2023232357)
            // A null phone number is passed on as an empty string.
            ChangePhoneComposables.ObfuscatedPhoneNumber(action.phoneNumber ?: "", null, composer, 384)
            val editLabel = stringResource(R.string.change_phone_edit_button_label, 0, composer)
            val editModifier = Modifier
              .fillMaxWidth(1.0f)
              .testTag("change_phone_edit_button")
            // Keyed on nothing, so this handler is built once and keeps writing true to the third
            // slot's state on each click.
            var onEditClick = composer.rememberedValue()
            if (onEditClick === empty) {
              val onEditToggle = third as MutableState<Boolean>
              onEditClick = {
                onEditToggle.value = true
              }
              composer.updateRememberedValue(onEditClick)
            }
            DesignSystemTextButton(
              editModifier, false, null, null, null, null, null,
              editLabel, null, onEditClick as Function0<Unit>, composer, 6, 48, 1790,
            )

            // The verify button appears only for an unverified number.
            if (!action.isVerifiedPhone) {
              composer.startReplaceGroup(2023760380)
              val verifyLabel = stringResource(R.string.change_phone_verify_button_label, 0, composer)
              val style = DesignSystemButtonStyle.Secondary
              val verifyModifier = Modifier
                .fillMaxWidth(1.0f)
                .testTag("change_phone_verify_button")
              // Unlike the edit handler, this one is rebuilt when the Props.Content instance
              // changes, so the click always reaches the current props' callback.
              val actionChanged = composer.changed(action)
              var onVerifyClick = composer.rememberedValue()
              if (actionChanged || onVerifyClick === empty) {
                onVerifyClick = { action.onVerifyButtonClick() }
                composer.updateRememberedValue(onVerifyClick)
              }
              DesignSystemTextButton(
                verifyModifier, false, null, style, null, null, null,
                verifyLabel, null, onVerifyClick as Function0<Unit>, composer, 3078, 0, 1782,
              )
            } else {
              // Starts an empty group so the shared endReplaceGroup below stays balanced in both
              // branches.
              composer.startReplaceGroup(2017253294)
            }
            // The first call closes the verify or empty group, and the second closes the display
            // group opened above.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
          }
          else -> {
            // Edit branch: the fourth slot's state supplies the country, and the fifth slot's
            // state is cleared when editing finishes.
            composer.startReplaceGroup(2024273368)
            // A null value means no country is selected yet and is passed on as such.
            val selectedCountry = (fourth as MutableState<*>).value as CountryOption?
            var onFinishEdit = composer.rememberedValue()
            // Built once; each call sets the fifth slot's Boolean state to false.
            if (onFinishEdit === empty) {
              val editingState = fifth as MutableState<Boolean>
              onFinishEdit = { editingState.value = false }
              composer.updateRememberedValue(onFinishEdit)
            }
            ChangePhoneComposables.EditPhoneNumber(
              action,
              selectedCountry,
              onFinishEdit as Function0<Unit>,
              second as FocusRequester,
              null,
              composer,
              200064,
              16,
            )
            composer.endReplaceGroup()
          }
        }
        // Closes the column node opened by startReusableNode; every path above must leave groups
        // balanced before this.
        composer.endNode()
        if (isTraceInProgress()) {
          traceEventEnd()
        }
        return Unit
      }
      // Navigation destination: decodes the typed route from the back stack entry and shows the
      // tickets carousel with the slot dependencies.
      1 -> {
        val scope = receiver as AnimatedContentScope
        val entry = argument as NavBackStackEntry
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (isTraceInProgress()) {
          traceEventStart(
            -1505106263,
            changed,
            -1,
            "com.galrotro.android.dayofevent.compose.DayOfEventComposeGraph.<anonymous>.<anonymous>.<anonymous> (DayOfEventComposeNav.kt:239)",
          )
        }
        // Reads the route's arguments from the entry; an entry for a different destination would
        // fail here.
        val route = entry.toRoute<DayOfEventNavRoute.GlowupTicketsCarousel>()
        // Provides this destination's animated transition through LocalNavTransition so the
        // carousel content can read it.
        val transition = LocalNavTransition provides scope.transition
        val dayOfEventNavigator = third as DayOfEventNavigator
        val unifiedNavigator = fifth as Navigator
        val helper = first as EventTicketsScreenshotHelper
        val logic = second as IsDevelopmentFlagEnabledLogic
        val navHostController = fourth as NavHostController
        // Content is wrapped in rememberComposableLambda, so the same lambda instance is kept
        // across recompositions of this destination.
        CompositionLocalProvider(
          transition,
          rememberComposableLambda(
            459463529,
            { innerComposer: Composer, innerChanged: Int ->
              GlowupTicketsCarouselScreen(
                route,
                helper,
                logic,
                dayOfEventNavigator,
                navHostController,
                unifiedNavigator,
                innerComposer,
                innerChanged,
              )
            },
            composer,
          ),
          composer,
          56,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
        return Unit
      }
      // Text field body: the receiver is the field's modifier and the argument its enabled flag;
      // the remaining settings come from the slots.
      2 -> {
        val textFieldModifier = receiver as Modifier
        val enabled = argument as Boolean
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Starts from the caller's change flags and fills in the modifier and enabled bits the
        // caller left undetermined.
        var dirty = changed
        // When bits 2 and 4 are both clear, the composer is asked: 4 means the modifier changed, 2
        // means it is the same.
        if ((changed and 6) == 0) {
          dirty = (if (composer.changed(textFieldModifier)) 4 else 2) or changed
        }
        // Same for enabled in bits 16 and 32: e.g. changed 0, modifier changed and enabled
        // unchanged gives 4 or 16 = 20.
        if ((changed and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
        }
        // Skipping happens only when dirty masked by 0x93 equals 146; this needs bit 0x80, which
        // only the caller's flags can carry, so with changed 0 the body always runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -1806072954,
              dirty,
              -1,
              "com.galrotro.android.design.compose.component.control.DesignSystemTextField.<anonymous> (DesignSystemTextFieldComposables.kt:105)",
            )
          }
          val textStyle = DesignSystemTheme.getTypography(composer).text2.textStyle
          val lineLimits = TextFieldLineLimits.SingleLine
          // Shifting by 3 moves the modifier bits (2, 4) to 16 and 32 and the enabled bits (16,
          // 32) to 128 and 256, the positions of BasicTextField's second and third arguments.
          val shifted = dirty shl 3
          BasicTextField(
            first as TextFieldState,
            textFieldModifier,
            enabled,
            false,
            second as InputTransformation?,
            textStyle,
            third as KeyboardOptions,
            fourth as KeyboardActionHandler?,
            lineLimits,
            null,
            fifth as OutputTransformation?,
            null,
            composer,
            (shifted and 0x70) or 0x6000000 or (shifted and 0x380),
            28160,
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // Nothing changed, so the previously composed field is kept as is.
          composer.skipToGroupEnd()
        }
        return Unit
      }
      // Pager page: scales each ticket page down by its distance from the current scroll position.
      3 -> {
        receiver as PagerScope
        val page = argument as Int
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (isTraceInProgress()) {
          traceEventStart(
            -1237798931,
            changed,
            -1,
            "com.galrotro.android.glowupticketscarousel.view.TicketCarouselPager.<anonymous>.<anonymous> (TicketCarouselComposables.kt:137)",
          )
        }
        // Page picks the ticket entry from the immutable list in the first slot.
        val tickets = (first as ImmutableList<*>)[page] as TicketWithMetadata
        val pagerState = second as PagerState
        require(page in 0..pagerState.pageCount) {
          "page " + page + " is not within the range 0 to " + pagerState.pageCount
        }
        // Fractional distance from the visible position, e.g. page 2 with currentPage 1 and offset
        // 0.25 gives 0.75.
        val distance = abs(page - pagerState.currentPage - pagerState.currentPageOffsetFraction)
        // Distance is clamped to 0..1, so scale runs from 1.0 at center to 0.9 at one page away or
        // more; 0.75 gives 0.925.
        val scale = lerp(1.0f, 0.9f, distance.coerceIn(0.0f, 1.0f))
        val scaleChanged = composer.changed(scale)
        var scaleLayer = composer.rememberedValue()
        // The layer block captures scale, so it is rebuilt whenever scale changes; scaling is
        // anchored at the bottom-left corner.
        if (scaleChanged || scaleLayer === empty) {
          val layerBlock: GraphicsLayerScope.() -> Unit = {
            transformOrigin = TransformOrigin(0f, 1f)
            scaleX = scale
            scaleY = scale
          }
          scaleLayer = layerBlock
          composer.updateRememberedValue(scaleLayer)
        }
        val modifier = Modifier.graphicsLayer(scaleLayer as GraphicsLayerScope.() -> Unit)
        // Any nonzero distance, even a fraction during a swipe, marks the page as off center.
        val isOffCenter = distance > 0.0f
        var onTicketImageClick = composer.rememberedValue()
        // The image click handler is a remembered no-op built once.
        if (onTicketImageClick === empty) {
          onTicketImageClick = {}
          composer.updateRememberedValue(onTicketImageClick)
        }
        TicketColumn(
          modifier,
          third as EventTicketGroup,
          tickets,
          isOffCenter,
          onTicketImageClick as Function0<Unit>,
          fourth as Function1<Any?, Unit>,
          fifth as Function1<Any?, Unit>,
          composer,
          196608,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
        return Unit
      }
      else -> {
        // Listing pane: picks the paging items for the selected filter and wraps them in
        // pull-to-refresh.
        receiver as AnimatedContentScope
        val filter = argument as ActivityListingFilter
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (isTraceInProgress()) {
          traceEventStart(
            111927230,
            changed,
            -1,
            "com.galrotro.android.sellactivitylist.view.SellActivityListComposables.Content.<anonymous>.<anonymous>.<anonymous> (SellActivityListComposables.kt:489)",
          )
        }
        // Slots map as the secondary constructor stored them: present, past, modal state, drafts,
        // per-filter list states.
        val present = first as LazyPagingItems<*>?
        val past = second as LazyPagingItems<*>?
        val drafts = fourth as LazyPagingItems<*>?
        val items = when (filter.ordinal) {
          // Filter ordinals 0, 1 and 2 select present, past and drafts; any other ordinal throws
          // NoWhenBranchMatchedException.
          0 -> present
          1 -> past
          2 -> drafts
          else -> throw NoWhenBranchMatchedException()
        }
        // Every filter must have a list state in the map; a missing entry throws
        // NullPointerException from the non-null assertion.
        val listState = (fifth as Map<*, *>)[filter]!! as LazyListState
        // Shows the spinner only while a refresh is loading over existing items, so a first load
        // with 0 items shows no spinner.
        val isRefreshing = items != null && items.loadState.refresh is LoadState.Loading && items.itemCount > 0
        composer.startReplaceableGroup(-1963273955)
        if (isTraceInProgress()) {
          traceEventStart(
            -1963273955,
            0,
            -1,
            "com.google.accompanist.swiperefresh.rememberSwipeRefreshState (SwipeRefresh.kt:74)",
          )
        }
        // The refresh state is created once with the initial flag and kept across recompositions.
        composer.startReplaceableGroup(-492369756)
        var rememberedState = composer.rememberedValue()
        if (rememberedState === empty) {
          rememberedState = SwipeRefreshState(isRefreshing)
          composer.updateRememberedValue(rememberedState)
        }
        composer.endReplaceableGroup()
        val swipeRefreshState = rememberedState as SwipeRefreshState
        // Re-assigned on every recomposition so the remembered state follows the current load
        // state.
        swipeRefreshState.isRefreshing = isRefreshing
        if (isTraceInProgress()) {
          traceEventEnd()
        }
        composer.endReplaceableGroup()
        // The refresh handler is rebuilt whenever any of the three paging instances changes, so it
        // never refreshes stale lists.
        val itemsChanged = composer.changedInstance(present) or composer.changedInstance(past) or
          composer.changedInstance(drafts)
        var onRefresh = composer.rememberedValue()
        // One pull refreshes all three lists, skipping any that are null.
        if (itemsChanged || onRefresh === empty) {
          onRefresh = {
            present?.refresh()
            past?.refresh()
            drafts?.refresh()
          }
          composer.updateRememberedValue(onRefresh)
        }
        // The modal state is passed through to the listing content, which receives the chosen
        // items and all three lists.
        val showSortByOptionsModal = third as MutableState<*>
        SwipeRefresh(
          swipeRefreshState,
          onRefresh as Function0<Unit>,
          null,
          false,
          0.0f,
          null,
          null,
          null,
          false,
          rememberComposableLambda(
            403131527,
            { innerComposer: Composer, innerChanged: Int ->
              SellActivityListComposables.ListingsContent(
                items,
                present,
                past,
                drafts,
                filter,
                listState,
                showSortByOptionsModal,
                innerComposer,
                innerChanged,
              )
            },
            composer,
          ),
          composer,
          805306368,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
        return Unit
      }
    }
  }
}
