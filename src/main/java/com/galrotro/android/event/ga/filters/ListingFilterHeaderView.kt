/*
 * Wraps the filter header composable in a classic view. Each bind call replaces the props held in
 * Compose state, which triggers recomposition. The view stays empty until bind is first called.
 */
package com.galrotro.android.event.ga.filters

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.compose.view.core.SgComposeView

class ListingFilterHeaderView(context: Context) : SgComposeView(context) {
    private var props by mutableStateOf<ListingFilterHeaderProps?>(null)

    init {
        setContent {
            props?.let {
                ListingFilterHeaderComposables.ListingFilterHeader(props = it)
            }
        }
    }

    fun bind(title: String, showKeyline: Boolean) {
        props = ListingFilterHeaderProps(title = title, showKeyline = showKeyline)
    }
}
