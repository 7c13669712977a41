/*
 * Declares a Dagger Factory typed to SortEventTicketMetaFieldsLogic, built with no arguments and
 * carrying an empty companion object.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.core.logic.SortEventTicketMetaFieldsLogic
import dagger.internal.Factory

public class EventTicketsApplicationBindingModule_ProvideSortEventTicketMetaFieldsLogicFactory : Factory<SortEventTicketMetaFieldsLogic> {
  override fun `get`(): SortEventTicketMetaFieldsLogic = throw NullPointerException()

  public companion object
}
