/*
 * Dagger Factory type for the ProvidedEffectsHelper wrapping BrowseProvidedEffects, the top-level
 * browse screen's effects, contributed alongside a View-scoped module.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class BrowseDagger_BrowseProvidedEffectsHelperModule_ProvideBrowseProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<BrowseProvidedEffects>> {
  public override fun `get`(): ProvidedEffectsHelper<BrowseProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}
