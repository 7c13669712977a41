/*
 * Injects an EventDateFormatter into a TransferSummaryView field: create or the constructor keeps
 * a Provider, and injectMembers asks that provider for a formatter on each call and passes it to
 * the static setter, which writes the field directly.
 */
package com.galrotro.android.transfers;

import com.galrotro.android.utilities.datetime.EventDateFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransferSummaryView_MembersInjector implements MembersInjector<TransferSummaryView> {
  private final Provider<EventDateFormatter> eventDateFormatterProvider;

  public TransferSummaryView_MembersInjector(Provider<EventDateFormatter> eventDateFormatterProvider) {
    this.eventDateFormatterProvider = eventDateFormatterProvider;
  }

  public static MembersInjector<TransferSummaryView> create(Provider<EventDateFormatter> eventDateFormatterProvider) {
    return new TransferSummaryView_MembersInjector(eventDateFormatterProvider);
  }

  @Override
  public void injectMembers(TransferSummaryView instance) {
    // The provider is asked again for every view injected, so whether views share one formatter
    // depends on how that provider is scoped.
    injectEventDateFormatter(instance, eventDateFormatterProvider.get());
  }

  /**
   * Static so component code can set the field without an injector instance; the annotation names
   * the exact field it writes.
   */
  @InjectedFieldSignature("com.galrotro.android.transfers.TransferSummaryView.eventDateFormatter")
  public static void injectEventDateFormatter(TransferSummaryView instance, EventDateFormatter eventDateFormatter) {
    instance.eventDateFormatter = eventDateFormatter;
  }
}
