/*
 * A Dagger Factory for TicketsCarouselPresenter, whose get() is the single entry point Dagger
 * calls to obtain the presenter.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketsCarouselMvpModule_ProvidePresenterFactory implements Factory<TicketsCarouselPresenter> {
  @Override
  public TicketsCarouselPresenter get() {
    throw null;
  }
}
