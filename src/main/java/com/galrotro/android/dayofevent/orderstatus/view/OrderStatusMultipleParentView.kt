/*
 * Hosts a Compose order-status list inside an Epoxy-bound view. Epoxy calls props, which writes a
 * Compose state field. That write makes the content set in init recompose with the new list.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.orderstatus.OrderStatusComposables
import com.galrotro.android.dayofevent.orderstatus.OrderStatusHeaderViewProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@ModelView
internal class OrderStatusMultipleParentView(context: Context) : SgComposeView(context) {

    /**
     * Backed by mutableStateOf, so reads inside setContent are tracked. It starts as an empty
     * persistent list, so the composable shows no headers until props is first called.
     */
    private var props: ImmutableList<OrderStatusHeaderViewProps> by mutableStateOf(persistentListOf())

    init {
        setContent {
            OrderStatusComposables.OrderStatusMultipleParentView(props.toImmutableList())
        }
    }

    fun props(props: ImmutableList<OrderStatusHeaderViewProps>) {
        this.props = props
    }
}
