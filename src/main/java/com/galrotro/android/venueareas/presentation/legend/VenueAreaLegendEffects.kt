package com.galrotro.android.venueareas.presentation.legend

import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject

/**
 * Every effect member delegates to the helper's proxy; this class defines none itself.
 */
@Inject
public class VenueAreaLegendEffects(
    providedEffectsHelper: ProvidedEffectsHelper,
) : VenueAreaLegendProvidedEffects by providedEffectsHelper.proxied()
