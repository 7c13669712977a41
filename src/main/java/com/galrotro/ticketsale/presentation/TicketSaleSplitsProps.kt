/*
 * Chooses the UI state of the split-option picker from the quantity and the split-options request.
 * The picker is hidden for a single ticket or when asked to hide. It shows loading while the
 * request runs and is displayed only for a non-empty loaded list. Failure, null or empty data all
 * fall back to Hidden.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

sealed class TicketSaleSplitsProps {
  object Hidden : TicketSaleSplitsProps()
  object Loading : TicketSaleSplitsProps()

  data class Displayed(
    val selectedSplitOption: SplitOption,
    val splitOptions: ImmutableList<SplitOption>?,
    val onSelectedSplitOptionChanged: (SplitOption) -> Unit
  ) : TicketSaleSplitsProps()

  companion object {
    fun mapToProps(
      splitOptionsAsync: Async<List<SplitOption>?, *>,
      quantity: Int,
      currentSelectedSplitOption: SplitOption?,
      onSplitOptionChanged: (SplitOption) -> Unit,
      shouldHide: Boolean
    ): TicketSaleSplitsProps {
      return when {
        quantity == 1 || shouldHide -> Hidden
        splitOptionsAsync is Async.Loading -> Loading
        // The caller's current choice wins; only when it is null is a default taken from the
        // loaded list.
        splitOptionsAsync is Async.Success && !splitOptionsAsync.data.isNullOrEmpty() -> Displayed(
          currentSelectedSplitOption ?: splitOptionsAsync.data.findDefault(),
          splitOptionsAsync.data.toImmutableList(),
          onSplitOptionChanged,
        )
        else -> Hidden
      }
    }

    /**
     * Picks the first option flagged isDefault, else the first option; first() cannot throw here
     * because the list was checked as non-empty.
     */
    private fun List<SplitOption>.findDefault(): SplitOption = firstOrNull { it.isDefault } ?: first()
  }
}
