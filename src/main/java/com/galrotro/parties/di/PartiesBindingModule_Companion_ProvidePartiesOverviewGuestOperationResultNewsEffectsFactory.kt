/*
 * Produces the NewsEffectsProvider for PartiesOverviewGuestOperationResultNews. Each get() call
 * asks the stored provider for an Application of that news type. It then passes the result through
 * the module's companion method, which returns it unchanged but typed as the NewsEffectsProvider
 * interface.
 */
package com.galrotro.parties.di

import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.presentation.NewsEffectsProvider.Application
import com.galrotro.parties.presentation.PartiesOverviewGuestOperationResultNews
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvidePartiesOverviewGuestOperationResultNewsEffectsFactory(
  effects: Provider<Application<PartiesOverviewGuestOperationResultNews>>,
) : Factory<NewsEffectsProvider<PartiesOverviewGuestOperationResultNews>> {
  private val effects: Provider<Application<PartiesOverviewGuestOperationResultNews>> = effects

  public override fun `get`(): NewsEffectsProvider<PartiesOverviewGuestOperationResultNews> {
    return PartiesBindingModule.Companion.providePartiesOverviewGuestOperationResultNewsEffects(effects.get())
  }

  public companion object {
    /**
     * create only keeps the provider. Nothing is resolved until get().
     */
    @JvmStatic
    public fun create(effects: Provider<Application<PartiesOverviewGuestOperationResultNews>>):
        PartiesBindingModule_Companion_ProvidePartiesOverviewGuestOperationResultNewsEffectsFactory
        =
        PartiesBindingModule_Companion_ProvidePartiesOverviewGuestOperationResultNewsEffectsFactory(effects)

    /**
     * The cast from Any to Application<PartiesOverviewGuestOperationResultNews> checks only the
     * Application type, because the generic argument is erased at runtime. An unrelated argument
     * throws ClassCastException.
     */
    @JvmStatic
    public fun providePartiesOverviewGuestOperationResultNewsEffects(effects: Any):
        NewsEffectsProvider<PartiesOverviewGuestOperationResultNews> =
        PartiesBindingModule.Companion.providePartiesOverviewGuestOperationResultNewsEffects(effects
        as Application<PartiesOverviewGuestOperationResultNews>)
  }
}
