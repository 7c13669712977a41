/*
 * Declares a Dagger Factory for the OolongRuntimeHelper of the EventTickets screen. Its four type
 * arguments bind the helper to the presentation's Message, Model and Props types and to the
 * fragment's SavedInstanceState, so by type it fits only this screen's runtime.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class EventTicketsFeatureDagger_ProvideScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<EventTicketsPresentation.Message, EventTicketsPresentation.Model, EventTicketsPresentation.Props, EventTicketsFragment.SavedInstanceState>> {
  override fun `get`(): OolongRuntimeHelper<EventTicketsPresentation.Message,
      EventTicketsPresentation.Model, EventTicketsPresentation.Props,
      EventTicketsFragment.SavedInstanceState> = throw NullPointerException()

  public companion object
}
