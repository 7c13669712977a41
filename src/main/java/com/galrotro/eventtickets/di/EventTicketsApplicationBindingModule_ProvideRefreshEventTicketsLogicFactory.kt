/*
 * Declares a Dagger Factory typed to RefreshEventTicketsLogic. Its constructor takes no arguments
 * and its companion object is empty.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import dagger.internal.Factory

public class EventTicketsApplicationBindingModule_ProvideRefreshEventTicketsLogicFactory : Factory<RefreshEventTicketsLogic> {
  override fun `get`(): RefreshEventTicketsLogic = throw NullPointerException()

  public companion object
}
