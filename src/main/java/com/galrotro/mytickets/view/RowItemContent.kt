/*
 * Draws one lazy-list row by index: full-width rows show a single item, and cell rows lay their
 * items across a fixed number of equally weighted columns, filling empty slots with spacers.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.mytickets.legacy.MyTicketsItemSpec

internal class RowItemContent(
  private val items: List<MyTicketsListComposables.Row>,
  private val columnCount: Int,
) {
  @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
    val row = items[index]
    when (row) {
      is MyTicketsListComposables.Row.FullWidth -> {
        val item = row.item
        // Section headers span edge to edge, and every other full-width item gets a 16dp inset on
        // both sides and at the bottom.
        MyTicketsListComposables.Item(
          item,
          if (item is MyTicketsItemSpec.SectionHeader) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 16.dp
          )
        )
      }

      is MyTicketsListComposables.Row.Cells -> Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // With two columns, column 0 gets start 16 and end 8, and column 1 gets start 8 and end
        // 16, so each inner gap also totals 16dp.
        repeat(columnCount) { column ->
          // Horizontal padding is split across columns so the outer edges keep the full inset.
          val modifier = Modifier
            .weight(1f, fill = true)
            .padding(
              start = (16f * (columnCount - column).toFloat() / columnCount.toFloat()).dp,
              top = 0.dp,
              end = (16f * (column + 1).toFloat() / columnCount.toFloat()).dp,
              bottom = 16.dp
            )
          // A row holding fewer items than columns is padded with spacers of the same weight, so
          // its cells stay aligned with those of full rows.
          val spec = row.items.getOrNull(column)
          if (spec != null) MyTicketsListComposables.Item(spec, modifier) else Spacer(modifier)
        }
      }
    }
  }
}
