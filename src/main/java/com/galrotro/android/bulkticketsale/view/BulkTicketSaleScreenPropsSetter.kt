/*
 * Stores each props value emitted by the presentation in a Compose MutableState, so composables
 * reading that state recompose with the newest props.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps

internal class BulkTicketSaleScreenPropsSetter(
    private val propsState: MutableState<BulkTicketSaleProps?>,
) : (BulkTicketSaleProps) -> Unit {
    override fun invoke(props: BulkTicketSaleProps) {
        propsState.value = props
    }
}
