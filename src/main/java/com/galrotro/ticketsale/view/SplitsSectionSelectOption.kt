/*
 * On a split-option click, passes the option to the Displayed props' callback, then closes the
 * menu through the shared expanded state. Props of any other type make the cast throw.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState

import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps

internal class SplitsSectionSelectOption(private val props: TicketSaleSplitsProps, private val splitOption: SplitOption, private val isExpanded: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    ((props as TicketSaleSplitsProps.Displayed)).onSelectedSplitOptionChanged(splitOption)
    isExpanded.value = false
  }
}
