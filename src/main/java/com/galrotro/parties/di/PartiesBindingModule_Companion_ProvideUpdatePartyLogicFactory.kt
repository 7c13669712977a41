/*
 * Produces UpdatePartyLogic for Dagger. Each get() call pulls UpdatePartyLogic.Impl from the
 * stored provider and returns it through the module's companion method, typed as the interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.UpdatePartyLogic
import com.galrotro.parties.core.logic.UpdatePartyLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideUpdatePartyLogicFactory(
  logic: Provider<Impl>,
) : Factory<UpdatePartyLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): UpdatePartyLogic {
    return PartiesBindingModule.Companion.provideUpdatePartyLogic(logic.get())
  }

  public companion object {
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideUpdatePartyLogicFactory =
        PartiesBindingModule_Companion_ProvideUpdatePartyLogicFactory(logic)

    /**
     * The only type check is the cast from Any to Impl. A mismatched argument throws
     * ClassCastException before the module method runs.
     */
    @JvmStatic
    public fun provideUpdatePartyLogic(logic: Any): UpdatePartyLogic =
        PartiesBindingModule.Companion.provideUpdatePartyLogic(logic as Impl)
  }
}
