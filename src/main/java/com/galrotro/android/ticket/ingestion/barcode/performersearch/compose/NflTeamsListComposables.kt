/*
 * Shows a full-size lazy list of team rows, one NflTeamRow per spec. Bottom content padding comes
 * from the keyboard and navigation bar insets combined, so the last row can scroll clear of
 * whichever is taller.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.ticket.ingestion.barcode.performersearch.props.NflTeamsListItemSpec

public object NflTeamsListComposables {
  @Composable
  public fun NflTeamsList(
    list: List<NflTeamsListItemSpec>,
    modifier: Modifier = Modifier,
  ) {
    // union takes the larger inset on each side. For example, a 300dp keyboard over a 48dp
    // navigation bar gives 300dp, and with the keyboard closed it gives 48dp.
    val bottomPadding = WindowInsets
      .ime
      .union(WindowInsets.navigationBars)
      .asPaddingValues()
      .calculateBottomPadding()

    // The inset is applied as contentPadding and not as modifier padding, so rows still scroll
    // under the inset area while the last row can be scrolled above it.
    LazyColumn(
      modifier = modifier.fillMaxSize(),
      contentPadding = PaddingValues(bottom = bottomPadding),
    ) {
      // Keys must be unique, so each item's own key is used rather than the team name.
      items(list, key = { it.key }) { item ->
        NflTeamRowComposables.NflTeamRow(item.row)
      }
    }
  }
}
