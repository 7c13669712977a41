/*
 * Produces RemoveGuestsLogic for Dagger. Each get() call resolves RemoveGuestsLogic.Impl from the
 * stored provider and passes it through the module's provideRemoveGuestLogic, which returns it
 * typed as the interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.RemoveGuestsLogic
import com.galrotro.parties.core.logic.RemoveGuestsLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideRemoveGuestLogicFactory(
  logic: Provider<Impl>,
) : Factory<RemoveGuestsLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): RemoveGuestsLogic {
    return PartiesBindingModule.Companion.provideRemoveGuestLogic(logic.get())
  }

  public companion object {
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideRemoveGuestLogicFactory =
        PartiesBindingModule_Companion_ProvideRemoveGuestLogicFactory(logic)

    /**
     * The argument arrives as Any and is cast to Impl, so any other type throws
     * ClassCastException.
     */
    @JvmStatic
    public fun provideRemoveGuestLogic(logic: Any): RemoveGuestsLogic =
        PartiesBindingModule.Companion.provideRemoveGuestLogic(logic as Impl)
  }
}
