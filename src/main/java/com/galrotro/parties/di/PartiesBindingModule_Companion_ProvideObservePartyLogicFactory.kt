/*
 * Produces ObservePartyLogic for Dagger. get() resolves the Impl from the stored provider on each
 * call and routes it through the module's companion method.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.ObservePartyLogic
import com.galrotro.parties.core.logic.ObservePartyLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideObservePartyLogicFactory(
  logic: Provider<Impl>,
) : Factory<ObservePartyLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): ObservePartyLogic {
    return PartiesBindingModule.Companion.provideObservePartyLogic(logic.get())
  }

  public companion object {
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideObservePartyLogicFactory =
        PartiesBindingModule_Companion_ProvideObservePartyLogicFactory(logic)

    /**
     * This method takes Impl directly and returns it without calling the module's companion
     * method. A change to that method's body would not affect callers of this one.
     */
    @JvmStatic
    public fun provideObservePartyLogic(logic: Impl): ObservePartyLogic =
        logic
  }
}
