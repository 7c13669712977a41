package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.ticketsale.presentation.TicketSaleProps

internal class TicketSaleFormUpdateScope(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSaleProps.Initialized,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // Setting the low bit of changed forces the re-invoked TicketSaleForm to recompose rather
        // than skip.
        composables.TicketSaleForm(
            props = props,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
