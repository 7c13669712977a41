/*
 * Implements Dagger's Factory for a MessageDispatcher typed to VenueCommercePresentation.Message,
 * so the dispatcher it supplies is bound to that message type alone. It keeps no fields, so get()
 * depends on nothing injected.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation;
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommercePresentationModule_BindsMessageDispatcherFactory implements Factory<MessageDispatcher<VenueCommercePresentation.Message>> {
  @Override
  public MessageDispatcher<VenueCommercePresentation.Message> get() {
    throw null;
  }
}
