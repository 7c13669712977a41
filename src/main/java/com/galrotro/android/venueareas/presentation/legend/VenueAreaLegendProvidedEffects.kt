/*
 * Declares the effects the legend presentation needs from its host: watching the selection and the
 * listing sections, and reporting a changed selection.
 */
package com.galrotro.android.venueareas.presentation.legend

import com.galrotro.oolong.core.effects.ProvidedEffects
import oolong.Effect

internal interface VenueAreaLegendProvidedEffects : ProvidedEffects {

    fun observeSelection(): Effect<Message>

    // A null area id stands for "all"
    fun selectionChanged(areaId: Long?): Effect<Message>

    fun observeListingSections(): Effect<Message>
}
