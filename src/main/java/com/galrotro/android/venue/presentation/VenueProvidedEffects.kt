/*
 * Declares a marker type that adds no members to ProvidedEffects.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects

interface VenueProvidedEffects : ProvidedEffects
