/*
 * Composes one row of the event tickets lazy list. It reads the item at index and wraps it in a
 * Box whose layout adds vertical spacing above every row but the first, then renders the item's
 * data with the composable chosen by its type. The Box is created or reused as a layout node, and
 * its measure policy, composition locals, key hash and modifier are set through an Updater. Each
 * branch opens and closes its own replace group, and the closing calls at the end match the groups
 * and node opened above, in reverse order. hazeState is passed only to the tickets action bar.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsActionBarComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsPartiesWidgetComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementBannerComposables
import com.galrotro.rally.view.compose.legacyinterop.ComposeEventTicketsItemProps
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.compose.widgets.RallyWidgetListItem
import dev.chrisbanes.haze.HazeState

class EventTicketsScreenComposablesAllItemsItemsIndexed3(
    val items: List<EventTicketsScreenComposables.RootItemProps>,
    val hazeState: HazeState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
    item: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var changed = changed
    // When the caller left the two item bits unset, composer.changed(item) fills them with 0b100
    // for a changed item or 0b010 for an unchanged one.
    if (changed and 0b110 == 0) {
      changed = changed or if (composer.changed(item)) 0b100 else 0b010
    }
    // The same for index in bits 0b00110000: 0b00100000 if it changed, 0b00010000 if not.
    if (changed and 0b00110000 == 0) {
      changed = changed or if (composer.changed(index)) 0b00100000 else 0b00010000
    }
    val composer1 = composer as GapComposer
    // The body runs unless, under mask 0b10010011, the bits equal 0b10010010 and shouldExecute
    // allows the skip; in that case skipToGroupEnd below keeps the earlier output.
    if (composer1.shouldExecute(changed and 1, changed and 0b10010011 != 0b10010010)) {
      if (isTraceInProgress()) {
        traceEventStart("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
      }
      val props = items[index]
      composer1.startReplaceGroup(-585588587)
      val spacing: Dp
      // The first row gets 0.dp so the list starts flush, and every later row gets the theme's
      // contentVerticalMargin; both branches still open and close a group.
      if (index == 0) {
        composer1.startReplaceGroup(535296306)
        composer1.end(false)
        spacing = 0.dp
      } else {
        composer1.startReplaceGroup(535296933)
        spacing = DesignSystemTheme.getDimensions(composer1).contentVerticalMargin
        composer1.end(false)
      }

      // Pushes the item down by the spacing above it
      val modifier = Modifier.layout { measurable, constraints ->
        val paddingPx = spacing.roundToPx()

        // Example: spacing 8.dp at density 2 gives paddingPx 16. With maxHeight 500, the child is
        // measured against maxHeight 484, the row reports the child's height plus 16, and the
        // child is placed at y 16.
        val placeable = measurable.measure(constraints.offset(vertical = -paddingPx))

        // Width is the incoming maxWidth, so the row fills the list width whatever width the child
        // measured.
        layout(constraints.maxWidth, placeable.height + paddingPx) {
          placeable.placeRelative(0, paddingPx)
        }
      }

      // Box node
      val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      // The key hash, composition locals and materialized modifier are read before the node
      // starts, then applied to it by the Updater below.
      val hashCode = composer1.compositeKeyHashCode.hashCode()
      val map = composer1.currentCompositionLocalScope()
      val modifier1 = composer1.materializeModifier(modifier)
      val factory = ComposeUiNode.Constructor
      composer1.startReusableNode()
      // A new node is created only while inserting; on recomposition the existing node is reused.
      if (composer1.inserting) {
        composer1.createNode(factory)
      } else {
        composer1.useNode()
      }
      val updater = Updater<ComposeUiNode>(composer1)
      updater.set(policy, ComposeUiNode.SetMeasurePolicy)
      updater.set(map, ComposeUiNode.SetResolvedCompositionLocals)
      updater.set(hashCode, ComposeUiNode.SetCompositeKeyHash)
      updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
      updater.set(modifier1, ComposeUiNode.SetModifier)

      val spec = props.spec
      // Only Compose specs are rendered; any other spec closes its empty group and throws
      // NoWhenBranchMatchedException.
      if (spec !is ComposeRallyItemSpec.Compose) {
        composer1.startReplaceGroup(-1732419973)
        composer1.end(false)
        throw NoWhenBranchMatchedException()
      }
      composer1.startReplaceGroup(2129662079)
      val compose = spec
      val data = compose.data
      val composables = EventTicketsScreenComposables
      // Loading is matched by equality and the rest by type, in this order, so a value matching an
      // earlier check never reaches a later one.
      if (data == ComposeEventTicketsItemProps.Loading) {
        composer1.startReplaceGroup(2129641185)
        composables.Loading(Modifier.fillMaxWidth(1.0f), composer1, 54)
        composer1.end(false)
      } else if (data is ComposeEventTicketsItemProps.Header) {
        composer1.startReplaceGroup(2129846343)
        // Pins the header once so it stays composed
        val container = composer1.consume(LocalPinnableContainer)
        // The remembered slot is Empty only on the first composition, so pin runs once and its
        // handle is stored; the handle is null when no pinnable container is provided.
        if (composer1.rememberedValue() === Composer.Empty) {
          val handle = container?.pin()
          composer1.updateRememberedValue(handle)
        }
        EventTicketsHeaderComposables.EventTicketsHeaderView(
          data.props,
          Modifier.padding(horizontal = DesignSystemTheme.getDimensions(composer1).listItemHorizontalContentSpacing),
          composer1,
          384,
        )
        composer1.end(false)
      } else if (data is ComposeEventTicketsItemProps.AcknowledgementsBanner) {
        composer1.startReplaceGroup(2130911844)
        val bannerChanged = composer1.changed(data)
        var bannerProps = composer1.rememberedValue()
        // BannerProps is rebuilt only when data differs from the last composition or nothing is
        // remembered yet, so unchanged data keeps passing the same instance.
        if (bannerChanged || bannerProps === Composer.Empty) {
          bannerProps = EventTicketsPresentation.Props.TicketAcknowledgementsProps.BannerProps(
            data.title,
            data.body,
            data.onReviewTermsClicked,
          )
          composer1.updateRememberedValue(bannerProps)
        }
        TicketAcknowledgementBannerComposables.TicketAcknowledgementsBanner(
          bannerProps as EventTicketsPresentation.Props.TicketAcknowledgementsProps.BannerProps,
          null,
          composer1,
          384,
        )
        composer1.end(false)
      } else if (data is ComposeWidgetItemProps) {
        composer1.startReplaceGroup(2131596107)
        // Widget items are handed over as they are, with a null modifier.
        RallyWidgetListItem(data, null, composer1, 0)
        composer1.end(false)
      } else if (data is ComposeEventTicketsItemProps.GenericError) {
        composer1.startReplaceGroup(2131778604)
        val onRetryClicked = data.onRetryClicked
        composables.GenericError(
          384,
          composer1,
          Modifier.padding(horizontal = DesignSystemTheme.getDimensions(composer1).listItemHorizontalContentSpacing),
          onRetryClicked,
        )
        composer1.end(false)
      } else if (data is ComposeEventTicketsItemProps.TicketsActionBar) {
        composer1.startReplaceGroup(2132237125)
        EventTicketsActionBarComposables.TicketActionsBar(data.props, hazeState, composer1, 384)
        composer1.end(false)
      } else if (data is ComposeEventTicketsItemProps.PartiesWidget) {
        composer1.startReplaceGroup(2132581287)
        EventTicketsPartiesWidgetComposables.PersistentPartiesShareWidget(
          data.state,
          Modifier.padding(horizontal = DesignSystemTheme.getDimensions(composer1).listItemHorizontalContentSpacing),
          composer1,
          384,
          0,
        )
        composer1.end(false)
      } else {
        // Hosted is the last accepted type; anything else closes its group and throws
        // NoWhenBranchMatchedException.
        if (data !is ComposeEventTicketsItemProps.Hosted) {
          composer1.startReplaceGroup(-1732416541)
          composer1.end(false)
          throw NoWhenBranchMatchedException()
        }
        composer1.startReplaceGroup(2133068018)
        // The test tag embeds the spec key, so key 7 gives event_tickets_list_item_7.
        composables.HostedItem(
          data.item,
          Modifier.testTag("event_tickets_list_item_%s".format(compose.key)),
          composer1,
          384,
        )
        composer1.end(false)
      }
      // Closes, in order, the spec group, the Box node with end(true) and the outer spacing group.
      composer1.end(false)
      composer1.end(true)
      composer1.end(false)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer1.skipToGroupEnd()
    }
  }
}
