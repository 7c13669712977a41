package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps

internal class SplitsSectionUpdateScope(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSaleSplitsProps,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        unused: Int,
    ) {
        // Setting the low bit of changed forces the re-invoked SplitsSection to recompose rather
        // than skip.
        composables.SplitsSection(
            props = props,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
