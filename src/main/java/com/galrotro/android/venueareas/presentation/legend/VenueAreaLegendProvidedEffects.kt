package com.galrotro.android.venueareas.presentation.legend

import com.galrotro.oolong.core.effects.ProvidedEffects
import oolong.Effect

interface VenueAreaLegendProvidedEffects : ProvidedEffects {

    internal fun observeSelection(): Effect<Message>

    // A null area id stands for "all"
    internal fun selectionChanged(areaId: Long?): Effect<Message>

    /**
     * Started together with observeSelection when the presentation initialises.
     */
    internal fun observeListingSections(): Effect<Message>
}
