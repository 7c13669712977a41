/*
 * Draws one of three pieces of ticket UI through a raw Composer, chosen by variant each time it is
 * invoked. Variants 0 and 1 read the first element of list as a TicketGroup. When that group and
 * its event exist, they draw a divider and then a ticket group section; otherwise they emit an
 * empty group. Any other variant treats list as strings and lays out a column with one
 * icon-and-text row per string. Every branch starts with the same skip check and closes each group
 * and node in the reverse order it opened them.
 */
package com.galrotro.android.transactions.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup

// variant 0 draws the user ingestion item, 1 the third party item, any other value the buyer guarantee items.
internal class TicketGroupContentLambda(
  private val list: List<*>?,
  private val variant: Byte
) : Function2<Composer, Int, Unit> {
  /**
   * p1 and p2 pass straight through as the composer and its change flags. variant never changes,
   * so one instance always draws the same branch.
   */
  override fun invoke(
    p1: Composer,
    p2: Int
  ) {
    when (variant.toInt()) {
      0 -> UserIngestionItem(p1, p2)
      1 -> ThirdPartyItem(p1, p2)
      else -> BuyerGuaranteeItems(p1, p2)
    }
  }
  private fun UserIngestionItem(composer: Composer, changed: Int) {
    val composer1 = composer as GapComposer
    // The second argument is false only when the low two bits of changed equal 2; for example,
    // changed = 6 gives 6 and 3 = 2. If shouldExecute declines, skipToGroupEnd keeps the
    // previously drawn output.
    if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // The trace start is emitted only while tracing is on, and the matching end below uses the
      // same check.
      if (isTraceInProgress()) {
        traceEventStart("com.galrotro.android.transactions.view.TransactionsComposables.UserIngestionItem.<anonymous> (TransactionsComposables.kt:726)")
      }
      // A null or empty list, or a null first element, gives null here. A first element of any
      // other type makes the cast throw.
      val userIngestionGroup = if (list != null) list.firstOrNull() as TicketGroup? else null
      val event : Event? = userIngestionGroup?.event
      // Both branches open and close a replace group with different keys. Switching between having
      // a group and not having one therefore replaces that slot content instead of misaligning it.
      if (userIngestionGroup != null && event != null) {
        composer1.startReplaceGroup(-961487993)
        DesignSystemTheme.getDimensions(composer1)
        DesignSystemDivider(Modifier.padding(top = 8.dp), 0.dp, 0.dp, composer1, 0, 6)
        TransactionsComposables.TicketGroupSection(event, userIngestionGroup.section, userIngestionGroup.row, userIngestionGroup.isElectronic, TransactionsComposables.shouldShowPrintIcon(
           userIngestionGroup
        ), composer1, Event.`$stable` or 0x30000)
        composer1.end(false)
      } else {
        composer1.startReplaceGroup(-961045933)
        composer1.end(false)
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer1.skipToGroupEnd()
    }
  }
  private fun ThirdPartyItem(composer: Composer, changed: Int) {
    val composer1 = composer as GapComposer
    // Uses the same skip check, list read and branch structure as UserIngestionItem; only the
    // group keys and trace label differ.
    if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
      if (isTraceInProgress()) {
        traceEventStart("com.galrotro.android.transactions.view.TransactionsComposables.ThirdPartyItem.<anonymous> (TransactionsComposables.kt:666)")
      }
      val printAtHomeGroup = if (list != null) list.firstOrNull() as TicketGroup? else null
      val event : Event? = printAtHomeGroup?.event
      if (printAtHomeGroup != null && event != null) {
        composer1.startReplaceGroup(-1416137929)
        DesignSystemTheme.getDimensions(composer1)
        DesignSystemDivider(Modifier.padding(top = 8.dp), 0.dp, 0.dp, composer1, 0, 6)
        TransactionsComposables.TicketGroupSection(event, printAtHomeGroup.section, printAtHomeGroup.row, printAtHomeGroup.isElectronic, TransactionsComposables.shouldShowPrintIcon(
           printAtHomeGroup
        ), composer1, Event.`$stable` or 0x30000)
        composer1.end(false)
      } else {
        composer1.startReplaceGroup(-1415695869)
        composer1.end(false)
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer1.skipToGroupEnd()
    }
  }
  private fun BuyerGuaranteeItems(composer: Composer, changed: Int) {
    val composer1 = composer as GapComposer
    if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
      if (isTraceInProgress()) {
        traceEventStart("com.galrotro.android.trustsignals.view.TrustSignalsComposables.BuyerGuaranteeBottomSheetContent.<anonymous>.<anonymous> (TrustSignalsComposables.kt:245)")
      }
      DesignSystemTheme.getDimensions(composer1)
      // The column places its children 8 dp apart and aligned to the start. The policy is computed
      // before the node opens.
      val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer1, 0)
      val columnHash = composer1.compositeKeyHashCode.hashCode()
      val columnLocals = composer1.currentCompositionLocalScope()
      val columnModifier = composer1.materializeModifier(Modifier)
      // On first composition (inserting), a new ComposeUiNode is created. Later passes reuse the
      // existing node.
      composer1.startReusableNode()
      if (composer1.inserting) {
        composer1.createNode(ComposeUiNode.Constructor)
      } else {
        composer1.useNode()
      }
      // Sets the measure policy, composition locals, key hash and modifier on the node. Each set
      // writes only when inserting or when the value has changed.
      Updater<ComposeUiNode>(composer1).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer1).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
      Updater<ComposeUiNode>(composer1).set(columnHash, ComposeUiNode.SetCompositeKeyHash)
      Updater<ComposeUiNode>(composer1).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
      Updater<ComposeUiNode>(composer1).set(columnModifier, ComposeUiNode.SetModifier)
      // The replace group around the loop lets the number of rows change between compositions.
      composer1.startReplaceGroup(146782140)
      @Suppress("UNCHECKED_CAST")
      for (el in list as List<String>) {
        DesignSystemTheme.getDimensions(composer1)
        // Each row spaces its icon and text 20 dp apart and centres them vertically.
        val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(20.dp), Alignment.CenterVertically, composer1, 48)
        val rowHash = composer1.compositeKeyHashCode.hashCode()
        val rowLocals = composer1.currentCompositionLocalScope()
        val rowModifier = composer1.materializeModifier(Modifier)
        composer1.startReusableNode()
        if (composer1.inserting) {
          composer1.createNode(ComposeUiNode.Constructor)
        } else {
          composer1.useNode()
        }
        Updater<ComposeUiNode>(composer1).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer1).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer1).set(rowHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer1).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer1).set(rowModifier, ComposeUiNode.SetModifier)
        // Draws a check icon with no content description, tinted with the theme's secondary icon
        // colour.
        Icon(painterResource(R.drawable.sg_ic_baseline_check_24, 0, composer1), null, null, DesignSystemTheme.getColors(composer1).iconSecondary, composer1, Painter.`$stable` or 0x30, 4)
        DesignSystemText(null, el, DesignSystemTypography.Style.Text3, null, null, 0, false, 0, 0, 0L, null, null, composer1, 384, 0, 4089)
        // Closes this row's node. The two calls below close the replace group and then the column
        // node.
        composer1.end(true)
      }
      composer1.end(false)
      composer1.end(true)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer1.skipToGroupEnd()
    }
  }
}
