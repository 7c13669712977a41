/*
 * Produces the NewsEffectsProvider for PartiesOverviewNews. Each get() call pulls an Application
 * for that news type from the stored provider. It hands the result to the module's companion
 * method, which returns the same object typed as the NewsEffectsProvider interface.
 */
package com.galrotro.parties.di

import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.presentation.NewsEffectsProvider.Application
import com.galrotro.parties.presentation.PartiesOverviewNews
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvidePartiesOverviewNewsEffectsFactory(
  effects: Provider<Application<PartiesOverviewNews>>,
) : Factory<NewsEffectsProvider<PartiesOverviewNews>> {
  private val effects: Provider<Application<PartiesOverviewNews>> = effects

  public override fun `get`(): NewsEffectsProvider<PartiesOverviewNews> {
    return PartiesBindingModule.Companion.providePartiesOverviewNewsEffects(effects.get())
  }

  public companion object {
    @JvmStatic
    public fun create(effects: Provider<Application<PartiesOverviewNews>>):
        PartiesBindingModule_Companion_ProvidePartiesOverviewNewsEffectsFactory =
        PartiesBindingModule_Companion_ProvidePartiesOverviewNewsEffectsFactory(effects)

    /**
     * The argument is cast from Any. Generic erasure means only the Application type is checked at
     * runtime, not the PartiesOverviewNews argument.
     */
    @JvmStatic
    public fun providePartiesOverviewNewsEffects(effects: Any):
        NewsEffectsProvider<PartiesOverviewNews> =
        PartiesBindingModule.Companion.providePartiesOverviewNewsEffects(effects as Application<PartiesOverviewNews>)
  }
}
