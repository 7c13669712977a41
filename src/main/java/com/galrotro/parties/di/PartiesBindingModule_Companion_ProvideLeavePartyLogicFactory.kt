/*
 * Produces LeavePartyLogic for Dagger. Each get() call resolves LeavePartyLogic.Impl from the
 * stored provider and returns it through the module's companion method, typed as the interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.LeavePartyLogic
import com.galrotro.parties.core.logic.LeavePartyLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideLeavePartyLogicFactory(
  logic: Provider<Impl>,
) : Factory<LeavePartyLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): LeavePartyLogic {
    return PartiesBindingModule.Companion.provideLeavePartyLogic(logic.get())
  }

  public companion object {
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideLeavePartyLogicFactory =
        PartiesBindingModule_Companion_ProvideLeavePartyLogicFactory(logic)

    /**
     * The argument is Any cast to Impl. A mismatched argument throws ClassCastException here.
     */
    @JvmStatic
    public fun provideLeavePartyLogic(logic: Any): LeavePartyLogic =
        PartiesBindingModule.Companion.provideLeavePartyLogic(logic as Impl)
  }
}
