/*
 * Produces the NewsEffectsProvider for PartiesRemoveGuestsNews. Each get() call pulls an
 * Application for that news type from the stored provider. It passes the result through the
 * module's companion method, which returns it typed as the NewsEffectsProvider interface.
 */
package com.galrotro.parties.di

import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.presentation.NewsEffectsProvider.Application
import com.galrotro.parties.presentation.PartiesRemoveGuestsNews
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvidePartiesRemoveGuestsNewsEffectsFactory(
  effects: Provider<Application<PartiesRemoveGuestsNews>>,
) : Factory<NewsEffectsProvider<PartiesRemoveGuestsNews>> {
  private val effects: Provider<Application<PartiesRemoveGuestsNews>> = effects

  public override fun `get`(): NewsEffectsProvider<PartiesRemoveGuestsNews> {
    return PartiesBindingModule.Companion.providePartiesRemoveGuestsNewsEffects(effects.get())
  }

  public companion object {
    @JvmStatic
    public fun create(effects: Provider<Application<PartiesRemoveGuestsNews>>):
        PartiesBindingModule_Companion_ProvidePartiesRemoveGuestsNewsEffectsFactory =
        PartiesBindingModule_Companion_ProvidePartiesRemoveGuestsNewsEffectsFactory(effects)

    /**
     * The cast from Any checks only that the argument is an Application. The
     * PartiesRemoveGuestsNews argument is erased at runtime and is not verified.
     */
    @JvmStatic
    public fun providePartiesRemoveGuestsNewsEffects(effects: Any):
        NewsEffectsProvider<PartiesRemoveGuestsNews> =
        PartiesBindingModule.Companion.providePartiesRemoveGuestsNewsEffects(effects as Application<PartiesRemoveGuestsNews>)
  }
}
