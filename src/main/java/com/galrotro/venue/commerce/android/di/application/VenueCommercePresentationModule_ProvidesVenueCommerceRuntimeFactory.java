/*
 * Implements Dagger's Factory for a kotlin Pair whose first element is the MessageDispatcher for
 * VenueCommercePresentation.Message and whose second is the PropsObservableFactory for its Props,
 * so one get() call hands back both together. It keeps no fields, so get() depends on no injected
 * provider.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation;
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher;
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.Pair;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommercePresentationModule_ProvidesVenueCommerceRuntimeFactory implements Factory<Pair<MessageDispatcher<VenueCommercePresentation.Message>, PropsObservableFactory<VenueCommercePresentation.Props>>> {
  @Override
  public Pair<MessageDispatcher<VenueCommercePresentation.Message>, PropsObservableFactory<VenueCommercePresentation.Props>> get(
      ) {
    throw null;
  }
}
