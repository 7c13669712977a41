/*
 * Produces GuestClaimAvailableTicketsLogic for Dagger. Each get() call pulls the Impl from the
 * stored provider and passes it through the module's companion method, which returns it as the
 * interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.logic.GuestClaimAvailableTicketsLogic
import com.galrotro.parties.core.logic.GuestClaimAvailableTicketsLogic.Impl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvideGuestClaimAvailableTicketsLogicFactory(
  logic: Provider<Impl>,
) : Factory<GuestClaimAvailableTicketsLogic> {
  private val logic: Provider<Impl> = logic

  public override fun `get`(): GuestClaimAvailableTicketsLogic {
    return PartiesBindingModule.Companion.provideGuestClaimAvailableTicketsLogic(logic.get())
  }

  public companion object {
    /**
     * create only stores the provider. Resolution waits until get().
     */
    @JvmStatic
    public fun create(logic: Provider<Impl>): PartiesBindingModule_Companion_ProvideGuestClaimAvailableTicketsLogicFactory
        =
        PartiesBindingModule_Companion_ProvideGuestClaimAvailableTicketsLogicFactory(logic)

    /**
     * The argument is typed Any and cast to Impl, so any other type fails with ClassCastException
     * before the module is called.
     */
    @JvmStatic
    public fun provideGuestClaimAvailableTicketsLogic(logic: Any): GuestClaimAvailableTicketsLogic
        =
        PartiesBindingModule.Companion.provideGuestClaimAvailableTicketsLogic(logic as Impl)
  }
}
