/*
 * Produces the NewsEffectsProvider for PartiesOverviewHostOperationResultNews. On each get() call
 * it resolves an Application of that news type from the stored provider. The module's companion
 * method then returns that object as the NewsEffectsProvider interface.
 */
package com.galrotro.parties.di

import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.presentation.NewsEffectsProvider.Application
import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The class keeps only the provider it is given. Resolution happens lazily, once per get() call.
 */
public class PartiesBindingModule_Companion_ProvidePartiesOverviewHostOperationResultNewsEffectsFactory(effects: Provider<Application<PartiesOverviewHostOperationResultNews>>) : Factory<NewsEffectsProvider<PartiesOverviewHostOperationResultNews>> {
  private val effects: Provider<Application<PartiesOverviewHostOperationResultNews>> = effects

  /**
   * get() goes through the module's companion method, unlike the static method of the same name
   * below.
   */
  public override fun `get`(): NewsEffectsProvider<PartiesOverviewHostOperationResultNews> = PartiesBindingModule.Companion.providePartiesOverviewHostOperationResultNewsEffects(effects.get())

  public companion object {
    @JvmStatic
    public fun create(effects: Provider<Application<PartiesOverviewHostOperationResultNews>>): PartiesBindingModule_Companion_ProvidePartiesOverviewHostOperationResultNewsEffectsFactory = PartiesBindingModule_Companion_ProvidePartiesOverviewHostOperationResultNewsEffectsFactory(effects)

    // Takes Application<PartiesOverviewHostOperationResultNews> rather than Any and returns it directly without calling the module method,
    // so any change to the module's body must be mirrored here.
    @JvmStatic
    public fun providePartiesOverviewHostOperationResultNewsEffects(effects: Application<PartiesOverviewHostOperationResultNews>): NewsEffectsProvider<PartiesOverviewHostOperationResultNews> = effects
  }
}
