/*
 * Produces GetPartyLogic for Dagger. Each get() call resolves GetPartyLogic.Impl from the stored
 * provider and returns it through the module's companion method, typed as the interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.GetPartyLogic
import com.galrotro.parties.core.logic.GetPartyLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideGetPartyLogicFactory(
  logic: Provider<Impl>,
) : Factory<GetPartyLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): GetPartyLogic {
    return PartiesBindingModule.Companion.provideGetPartyLogic(logic.get())
  }

  public companion object {
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideGetPartyLogicFactory =
        PartiesBindingModule_Companion_ProvideGetPartyLogicFactory(logic)

    /**
     * The cast from Any to Impl is the only type check here. An argument of another type throws
     * ClassCastException.
     */
    @JvmStatic
    public fun provideGetPartyLogic(logic: Any): GetPartyLogic =
        PartiesBindingModule.Companion.provideGetPartyLogic(logic as Impl)
  }
}
