/*
 * Dagger Factory type for the ProvidedEffectsHelper that wraps BrowseListProvidedEffects, the
 * browse list screen's effects. It pairs with the empty effects helper module contributed to the
 * Screen scope, and its companion object declares no members.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class BrowseDagger_BrowseListProvidedEffectsHelperModule_ProvideBrowseListProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<BrowseListProvidedEffects>> {
  public override fun `get`(): ProvidedEffectsHelper<BrowseListProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}
