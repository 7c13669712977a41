/*
 * Adds no members and only marks the effects provided to bulk event selection.
 */
package com.galrotro.android.bulkeventselection.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects

interface BulkEventSelectionProvidedEffects : ProvidedEffects
