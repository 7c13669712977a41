/*
 * Draws the tickets list and shares its coroutine scope and LazyListState with the fragment, where
 * the swipe-refresh callback reads the list state. It streams scroll distance into the app bar
 * elevation collector. Bottom padding is 72 dp plus the navigation bar inset when insets apply.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp

@Composable
internal fun MyTicketsFragmentListContent(fragment: MyTicketsFragment, elevation: Float, listIndex: Int) {
    val composeScope = rememberCoroutineScope()
    // Reassigned on every composition, so the fragment always holds the scope and state currently
    // in use.
    fragment.composeCoroutineScope = composeScope
    val listState = rememberLazyListState().also {
        fragment.listState = it
    }
    val bottomWindowInset = if (fragment.windowInsetsConfig.shouldApplyWindowInsets) {
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    } else {
        0.dp
    }
    // Keyed on listState, so collection restarts only if the state object changes. snapshotFlow
    // emits whenever scrollDistance changes.
    LaunchedEffect(listState) {
        snapshotFlow(listState::scrollDistance).collect(MyTicketsFragmentAppBarCollector(fragment, elevation))
    }
    MyTicketsListComposables.MyTicketsList(
        fragment.items.value,
        listIndex,
        listState,
        PaddingValues(top = 16.dp, bottom = 72.dp + bottomWindowInset),
        fragment::loadMore,
        null,
    )
}
