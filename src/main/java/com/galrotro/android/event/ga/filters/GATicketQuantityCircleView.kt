/*
 * Hosts the quantity pill inside a classic Android view so it can act as a TicketQuantityAdapter
 * item view. setData and setListener write Compose state, and the content set once in init
 * recomposes when either changes. Nothing is drawn until setData is first called.
 */
package com.galrotro.android.event.ga.filters

import android.content.Context
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.event.ga.view.TicketQuantityAdapter

class GATicketQuantityCircleView(context: Context) : SgComposeView(context), TicketQuantityAdapter.ItemView {
    private var props by mutableStateOf<GATicketQuantityCircleProps?>(null)
    private var onClick by mutableStateOf<(() -> Unit)?>(null)

    init {
        setContent {
            props
                ?.let {
                    GATicketQuantityCircleComposables.GATicketQuantityCircle(props = it, onClick = onClick)
                }
        }
    }

    override fun setData(viewModel: TicketQuantityAdapter.ItemViewModel) {
        props = GATicketQuantityCircleProps(
            text = viewModel.text.toString(),
            selected = viewModel.selected,
        )
    }

    fun setListener(onClickListener: View.OnClickListener?) {
        // Wraps the listener so each click reports this view as its source, as a normal View click
        // would. A null listener leaves onClick null.
        onClick = onClickListener?.let {
            { it.onClick(this) }
        }
    }
}
