/*
 * Produces CancelPartyLogic for Dagger. Each get() call pulls a CancelPartyLogic.Impl from the
 * stored provider and passes it through the module's companion method, so the result is whatever
 * Impl instance that provider yields.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.CancelPartyLogic
import com.galrotro.parties.core.logic.CancelPartyLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideCancelPartyLogicFactory(
  logic: Provider<Impl>,
) : Factory<CancelPartyLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): CancelPartyLogic {
    return PartiesBindingModule.Companion.provideCancelPartyLogic(logic.get())
  }

  public companion object {
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideCancelPartyLogicFactory =
        PartiesBindingModule_Companion_ProvideCancelPartyLogicFactory(logic)

    /**
     * Accepts Any and casts it to Impl, so an argument that is not an Impl throws
     * ClassCastException before the module method runs.
     */
    @JvmStatic
    public fun provideCancelPartyLogic(logic: Any): CancelPartyLogic =
        PartiesBindingModule.Companion.provideCancelPartyLogic(logic as Impl)
  }
}
