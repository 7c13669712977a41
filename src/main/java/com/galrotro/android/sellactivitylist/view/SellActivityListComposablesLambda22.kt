/*
 * Builds a no-argument action that makes the same paging call on up to three LazyPagingItems,
 * skipping any that are null.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.paging.compose.LazyPagingItems

// classId 0 refreshes every list, any other value retries them.
public class SellActivityListComposablesLambda22(
    private val `$pullToRefreshState`: LazyPagingItems<*>?,
    private val `$pullToRefreshState1`: LazyPagingItems<*>?,
    private val `$pullToRefreshState2`: LazyPagingItems<*>?,
    private val classId: kotlin.Byte,
) :
    Function0<Unit> by {
        when (classId) {
            // refresh() reloads each list from its start, while retry() below only re-attempts
            // loads that failed, so on lists without errors the two branches behave differently.
            0.toByte() ->
                {
                    `$pullToRefreshState`?.refresh()
                    `$pullToRefreshState1`?.refresh()
                    `$pullToRefreshState2`?.refresh()
                }
            else ->
                {
                    `$pullToRefreshState`?.retry()
                    `$pullToRefreshState1`?.retry()
                    `$pullToRefreshState2`?.retry()
                }
        }
    }
