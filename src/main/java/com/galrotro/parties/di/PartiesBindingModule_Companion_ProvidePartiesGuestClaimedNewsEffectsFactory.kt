/*
 * Produces the NewsEffectsProvider for PartiesGuestClaimedNews. On every get() call it resolves an
 * Application for that news type from the stored provider. It returns that object through the
 * module's companion method, typed as the NewsEffectsProvider interface.
 */
package com.galrotro.parties.di

import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.presentation.NewsEffectsProvider.Application
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvidePartiesGuestClaimedNewsEffectsFactory(
  effects: Provider<Application<PartiesGuestClaimedNews>>,
) : Factory<NewsEffectsProvider<PartiesGuestClaimedNews>> {
  private val effects: Provider<Application<PartiesGuestClaimedNews>> = effects

  public override fun `get`(): NewsEffectsProvider<PartiesGuestClaimedNews> {
    return PartiesBindingModule.Companion.providePartiesGuestClaimedNewsEffects(effects.get())
  }

  public companion object {
    @JvmStatic
    public fun create(effects: Provider<Application<PartiesGuestClaimedNews>>):
        PartiesBindingModule_Companion_ProvidePartiesGuestClaimedNewsEffectsFactory =
        PartiesBindingModule_Companion_ProvidePartiesGuestClaimedNewsEffectsFactory(effects)

    /**
     * Casting Any to Application<PartiesGuestClaimedNews> checks only the raw Application type,
     * because the generic argument is erased at runtime. A non-Application argument throws
     * ClassCastException.
     */
    @JvmStatic
    public fun providePartiesGuestClaimedNewsEffects(effects: Any):
        NewsEffectsProvider<PartiesGuestClaimedNews> =
        PartiesBindingModule.Companion.providePartiesGuestClaimedNewsEffects(effects as
        Application<PartiesGuestClaimedNews>)
  }
}
