package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.AndroidMenu_androidKt
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.design.compose.component.control.DesignSystemTextFieldComposablesKt
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps

internal class SeatsSectionBox(private val props: TicketSaleSeatSelectionsProps, private val isExpanded: MutableState<Boolean>) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
  override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1049499774, changed, -1, "com.galrotro.ticketsale.view.TicketSaleFormComposables.SeatsSection.<anonymous> (TicketSaleFormComposables.kt:276)")
    }
    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
    composer.startReplaceableGroup(-243748097)
    // Any props other than Displayed shows an empty field and no menu.
    val displayValue =
      if ((props is TicketSaleSeatSelectionsProps.Displayed)) {
        TextFieldValue(getSeatSelectionDisplayText(props.currentSelection, props.ticketIdToSeatNumberMap, composer))
      } else {
        TextFieldValue("")
      }
    composer.endReplaceableGroup()
    // Typed input is dropped, so the field text only changes through menu selections. The arrow
    // follows the expanded flag.
    DesignSystemTextFieldComposablesKt.DesignSystemTextField(displayValue, StringResources_androidKt.stringResource(2131953236, composer, 0), SeatsSectionOnValueChange, modifier, null, null, null, false, false, true, null, null, ComposableLambdaKt.composableLambda(composer, -1653761178, SeatsSectionTrailingIcon(
            isExpanded)), composer, 805309824, 384, 3568)
    // The menu is composed only for Displayed props.
    if ((props is TicketSaleSeatSelectionsProps.Displayed)) {
      // Reading the flag here recomposes this box when the menu opens or closes.
      val expanded = isExpanded.value
      // Remember the dismiss callback across recompositions.
      composer.startReplaceableGroup(-243747227)
      // Created once and then reused, so DropdownMenu gets the same dismiss callback on every
      // recomposition.
      var remembered = composer.rememberedValue()
      if (remembered === Composer.Empty) {
        remembered = SeatsSectionDismiss(isExpanded)
        composer.updateRememberedValue(remembered)
      }
      @Suppress("UNCHECKED_CAST")
      val onDismissRequest = remembered as () -> Unit
      composer.endReplaceableGroup()
      AndroidMenu_androidKt.DropdownMenu_4kj__NE(expanded, onDismissRequest, null, 0L, null, null, ComposableLambdaKt.composableLambda(composer, -2018942156, SeatsSectionMenuContent(props,
              isExpanded)), composer, 1572912, 60)
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd()
    }
  }
}
