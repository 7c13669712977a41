/*
 * A marker interface with no members, contravariant in its ProvidedEffects type.
 */
package com.galrotro.oolong.compose

import com.galrotro.oolong.core.effects.ProvidedEffects

interface PresentationProvidedEffectsDependencies<in Effects : ProvidedEffects>
