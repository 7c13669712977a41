/*
 * Produces CreatePartyLogic for Dagger. Each get() call asks the stored provider for a
 * CreatePartyLogic.Impl and hands it to the module's companion method, which returns it typed as
 * the interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.CreatePartyLogic
import com.galrotro.parties.core.logic.CreatePartyLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideCreatePartyLogicFactory(
  logic: Provider<Impl>,
) : Factory<CreatePartyLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): CreatePartyLogic {
    return PartiesBindingModule.Companion.provideCreatePartyLogic(logic.get())
  }

  public companion object {
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideCreatePartyLogicFactory =
        PartiesBindingModule_Companion_ProvideCreatePartyLogicFactory(logic)

    /**
     * The parameter is Any, so the cast to Impl is the only type check. A wrong argument fails
     * here with ClassCastException.
     */
    @JvmStatic
    public fun provideCreatePartyLogic(logic: Any): CreatePartyLogic =
        PartiesBindingModule.Companion.provideCreatePartyLogic(logic as Impl)
  }
}
