/*
 * Exposes the two pieces a root menu view model needs: a dispatcher for sending
 * VenueCommercePresentation messages and a factory for observing its props. Both are typed to the
 * same presentation contract, so the messages sent and the props observed belong to one screen
 * model.
 */
package com.galrotro.venue.commerce.android.di.root

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory

interface CommerceRootMenuViewModelDependencyContainer {
  val venueCommerceMessageDispatcher: MessageDispatcher<VenueCommercePresentation.Message>
  val venueCommercePropsFactory: PropsObservableFactory<VenueCommercePresentation.Props>
}
