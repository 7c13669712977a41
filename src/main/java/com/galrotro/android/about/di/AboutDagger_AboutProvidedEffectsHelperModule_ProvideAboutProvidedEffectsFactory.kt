/*
 * Dagger factory typed to supply the About feature's ProvidedEffectsHelper; its get throws
 * NullPointerException instead of returning a helper, and its companion is empty.
 */
package com.galrotro.android.about.di

import com.galrotro.android.about.presentation.AboutProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

class AboutDagger_AboutProvidedEffectsHelperModule_ProvideAboutProvidedEffectsFactory : Factory<ProvidedEffectsHelper<AboutProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<AboutProvidedEffects> = throw NullPointerException()

  companion object
}
