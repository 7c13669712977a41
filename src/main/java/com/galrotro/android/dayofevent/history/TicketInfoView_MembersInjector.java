/*
 * Injects the date formatter into a TicketInfoView by writing its eventDateFormatter field
 * directly, asking the provider for a value on each injectMembers call. The static
 * injectEventDateFormatter lets other code set the field without a Provider. Injection has to come
 * before binding, because ViewHolderTicketGroup reads viewTicketInfo.eventDateFormatter in
 * onBindData and a null field there would fail.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.utilities.datetime.EventDateFormatter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector that fills injected fields on TicketInfoView after construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class TicketInfoView_MembersInjector implements MembersInjector<TicketInfoView> {
  private final Provider<EventDateFormatter.Impl> eventDateFormatterProvider;

  public TicketInfoView_MembersInjector(Provider<EventDateFormatter.Impl> eventDateFormatterProvider) {
    this.eventDateFormatterProvider = eventDateFormatterProvider;
  }

  public static MembersInjector<TicketInfoView> create(
      Provider<EventDateFormatter.Impl> eventDateFormatterProvider) {
    return new TicketInfoView_MembersInjector(eventDateFormatterProvider);
  }

  @Override
  public void injectMembers(TicketInfoView instance) {
    injectEventDateFormatter(instance, eventDateFormatterProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.history.TicketInfoView.eventDateFormatter")
  public static void injectEventDateFormatter(TicketInfoView instance,
      EventDateFormatter.Impl eventDateFormatter) {
    // This is a direct field write, so the field must stay visible to this package, and a later
    // call replaces the earlier formatter.
    instance.eventDateFormatter = eventDateFormatter;
  }
}
