/*
 * Shows a vertically scrolling list that holds header rows and game rows, each made from a
 * SelectGamesItemSpec. The caller builds the list and can pass its own scroll state.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object SelectGamesListComposables {
    @Composable
    fun SelectGamesList(
        list: List<SelectGamesItemSpec>,
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
    ) {
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = state,
        ) {
            // Each row is keyed by the spec's key, so Compose keeps a row's state with the same
            // item when the list is rebuilt. Keys must be unique within the list, because
            // LazyColumn rejects duplicate keys.
            items(
                items = list,
                key = { it.key },
            ) { item ->
                when (item) {
                    SelectGamesItemSpec.Header -> GameHeaderComposables.GameHeader()
                    is SelectGamesItemSpec.Game -> GameRowComposables.GameRow(item.props)
                }
            }
        }
    }
}
