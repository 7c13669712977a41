/*
 * Produces the NewsEffectsProvider for PartiesCreationResultNews. Each get() call pulls an
 * Application instance for that news type from the stored provider. It then passes it through the
 * module's companion method, which returns the same object typed as the NewsEffectsProvider
 * interface.
 */
package com.galrotro.parties.di

import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.presentation.NewsEffectsProvider.Application
import com.galrotro.parties.presentation.PartiesCreationResultNews
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvidePartiesCreationResultNewsEffectsFactory(
  effects: Provider<Application<PartiesCreationResultNews>>,
) : Factory<NewsEffectsProvider<PartiesCreationResultNews>> {
  private val effects: Provider<Application<PartiesCreationResultNews>> = effects

  public override fun `get`(): NewsEffectsProvider<PartiesCreationResultNews> {
    return PartiesBindingModule.Companion.providePartiesCreationResultNewsEffects(effects.get())
  }

  public companion object {
    @JvmStatic
    public fun create(effects: Provider<Application<PartiesCreationResultNews>>):
        PartiesBindingModule_Companion_ProvidePartiesCreationResultNewsEffectsFactory =
        PartiesBindingModule_Companion_ProvidePartiesCreationResultNewsEffectsFactory(effects)

    /**
     * The argument is cast from Any to Application<PartiesCreationResultNews>. Generic arguments
     * are erased at runtime, so the cast checks only the Application type, and an Application for
     * another news type would pass it.
     */
    @JvmStatic
    public fun providePartiesCreationResultNewsEffects(effects: Any):
        NewsEffectsProvider<PartiesCreationResultNews> =
        PartiesBindingModule.Companion.providePartiesCreationResultNewsEffects(effects as
        Application<PartiesCreationResultNews>)
  }
}
