/*
 * Singleton Rx Function that wraps a view model's pill in an arrow Option; toOption gives None
 * only for null and Some otherwise.
 */
package com.galrotro.android.event.ui.hybrid

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import io.reactivex.functions.Function

object PillToOptionMapper :
    Function<PillViewModel, Option<Pill>> {

    override fun apply(param: PillViewModel): Option<Pill> = param.pill.toOption()
}
