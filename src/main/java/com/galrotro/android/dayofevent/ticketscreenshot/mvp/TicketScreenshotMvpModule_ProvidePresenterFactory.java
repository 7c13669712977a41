/*
 * Declares the Dagger factory behind TicketScreenshotMvpModule's presenter provider method, which
 * hands a TicketScreenshotPresenter to the component through get().
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketScreenshotMvpModule_ProvidePresenterFactory implements Factory<TicketScreenshotPresenter> {
  @Override
  public final TicketScreenshotPresenter get() {
    throw null;
  }
}
