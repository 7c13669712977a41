/*
 * Implements Dagger's Factory for a PropsObservableFactory typed to
 * VenueCommercePresentation.Props, so get() supplies that factory object itself, not any props
 * value. It keeps no fields, so get() draws on no injected dependencies.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation;
import com.galrotro.venue.commerce.domain.presentation.mvi.PropsObservableFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommercePresentationModule_BindsPropsObservableFactoryFactory implements Factory<PropsObservableFactory<VenueCommercePresentation.Props>> {
  @Override
  public PropsObservableFactory<VenueCommercePresentation.Props> get() {
    throw null;
  }
}
