/*
 * Produces DerivePrioritizedPartyUsersListLogic for Dagger. Each get() call asks the stored
 * provider for the Impl and routes it through the module's companion method. That method returns
 * the same object typed as the interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.DerivePrioritizedPartyUsersListLogic
import com.galrotro.parties.core.logic.DerivePrioritizedPartyUsersListLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideDerivePrioritizedPartyUsersListLogicFactory(
  logic: Provider<Impl>,
) : Factory<DerivePrioritizedPartyUsersListLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): DerivePrioritizedPartyUsersListLogic {
    return PartiesBindingModule.Companion.provideDerivePrioritizedPartyUsersListLogic(logic.get())
  }

  public companion object {
    /**
     * create only wraps the provider. No Impl is requested until get() is called.
     */
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideDerivePrioritizedPartyUsersListLogicFactory
        =
        PartiesBindingModule_Companion_ProvideDerivePrioritizedPartyUsersListLogicFactory(logic)

    /**
     * The argument is cast from Any to Impl, so passing any other type throws ClassCastException.
     */
    @JvmStatic
    public fun provideDerivePrioritizedPartyUsersListLogic(logic: Any):
        DerivePrioritizedPartyUsersListLogic =
        PartiesBindingModule.Companion.provideDerivePrioritizedPartyUsersListLogic(logic as Impl)
  }
}
