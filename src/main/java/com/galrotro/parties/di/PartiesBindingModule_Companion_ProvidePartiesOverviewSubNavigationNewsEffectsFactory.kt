/*
 * Produces the NewsEffectsProvider for PartiesOverviewSubNavigationNews. On every get() call it
 * resolves an Application of that news type from the stored provider. It returns that object
 * through the module's companion method, typed as the NewsEffectsProvider interface.
 */
package com.galrotro.parties.di

import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.presentation.NewsEffectsProvider.Application
import com.galrotro.parties.presentation.PartiesOverviewSubNavigationNews
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvidePartiesOverviewSubNavigationNewsEffectsFactory(
  effects: Provider<Application<PartiesOverviewSubNavigationNews>>,
) : Factory<NewsEffectsProvider<PartiesOverviewSubNavigationNews>> {
  private val effects: Provider<Application<PartiesOverviewSubNavigationNews>> = effects

  public override fun `get`(): NewsEffectsProvider<PartiesOverviewSubNavigationNews> {
    return PartiesBindingModule.Companion.providePartiesOverviewSubNavigationNewsEffects(effects.get())
  }

  public companion object {
    /**
     * create only wraps the provider in a new factory. No Application is requested until get().
     */
    @JvmStatic
    public fun create(effects: Provider<Application<PartiesOverviewSubNavigationNews>>):
        PartiesBindingModule_Companion_ProvidePartiesOverviewSubNavigationNewsEffectsFactory =
        PartiesBindingModule_Companion_ProvidePartiesOverviewSubNavigationNewsEffectsFactory(effects)

    /**
     * Casting Any to Application<PartiesOverviewSubNavigationNews> checks only the raw Application
     * type at runtime, since the news-type argument is erased. An argument of another class throws
     * ClassCastException.
     */
    @JvmStatic
    public fun providePartiesOverviewSubNavigationNewsEffects(effects: Any):
        NewsEffectsProvider<PartiesOverviewSubNavigationNews> =
        PartiesBindingModule.Companion.providePartiesOverviewSubNavigationNewsEffects(effects as
        Application<PartiesOverviewSubNavigationNews>)
  }
}
