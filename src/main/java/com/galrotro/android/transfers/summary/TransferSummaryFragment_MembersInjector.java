/*
 * Fills six injectable fields of a TransferSummaryFragment, among them a date formatter, two
 * analytics objects, the transfers repository and a crash reporter. Each value comes from a Dagger
 * provider kept since construction. injectMembers calls every provider once per call, in a fixed
 * order, right before the matching assignment. Every static setter writes one field and can also
 * be called alone, so a caller can set a single dependency without the others.
 */
package com.galrotro.android.transfers.summary;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import com.galrotro.java.tracker.ActionTracker;
import com.galrotro.android.utilities.datetime.EventDateFormatter;
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics;
import com.galrotro.android.transfers.core.repository.TransfersRepository;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.contract.CrashReporter;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TransferSummaryFragment_MembersInjector implements MembersInjector<TransferSummaryFragment> {
  /**
   * Asks the graph for the nested EventDateFormatter.Impl class itself, so that class needs its
   * own binding rather than one for EventDateFormatter.
   */
  private final Provider<EventDateFormatter.Impl> eventDateFormatterProvider;

  private final Provider<TransferSummaryAnalytics> transferSummaryAnalyticsProvider;

  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<TransfersListener> transfersListenerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Supplies an ActionTracker for the field named analytics; it is separate from
   * transferSummaryAnalyticsProvider, which supplies TransferSummaryAnalytics.
   */
  private final Provider<ActionTracker> analyticsProvider;

  /**
   * Keeps the six providers as given; nothing is created and no null check happens until
   * injectMembers calls get().
   */
  public TransferSummaryFragment_MembersInjector(Provider<EventDateFormatter.Impl> eventDateFormatterProvider, Provider<TransferSummaryAnalytics> transferSummaryAnalyticsProvider, Provider<TransfersRepository> transfersRepositoryProvider, Provider<TransfersListener> transfersListenerProvider, Provider<CrashReporter> crashReporterProvider, Provider<ActionTracker> analyticsProvider) {
    this.eventDateFormatterProvider = eventDateFormatterProvider;
    this.transferSummaryAnalyticsProvider = transferSummaryAnalyticsProvider;
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.transfersListenerProvider = transfersListenerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; every provider type differs,
   * so arguments passed in the wrong order fail to compile instead of being swapped silently.
   */
  public static MembersInjector<TransferSummaryFragment> create(Provider<EventDateFormatter.Impl> eventDateFormatterProvider, Provider<TransferSummaryAnalytics> transferSummaryAnalyticsProvider, Provider<TransfersRepository> transfersRepositoryProvider, Provider<TransfersListener> transfersListenerProvider, Provider<CrashReporter> crashReporterProvider, Provider<ActionTracker> analyticsProvider) {
    return new TransferSummaryFragment_MembersInjector(eventDateFormatterProvider, transferSummaryAnalyticsProvider, transfersRepositoryProvider, transfersListenerProvider, crashReporterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TransferSummaryFragment instance) {
    // Fields are written in declaration order; if one provider's get() throws, the fields below it
    // keep their prior values.
    injectEventDateFormatter(instance, eventDateFormatterProvider.get());
    injectTransferSummaryAnalytics(instance, transferSummaryAnalyticsProvider.get());
    injectTransfersRepository(instance, transfersRepositoryProvider.get());
    injectTransfersListener(instance, transfersListenerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the fragment field this setter writes; assigning it directly requires
   * that field to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.galrotro.android.transfers.summary.TransferSummaryFragment.eventDateFormatter")
  public static void injectEventDateFormatter(TransferSummaryFragment instance, EventDateFormatter.Impl eventDateFormatter) {
    instance.eventDateFormatter = eventDateFormatter;
  }

  @InjectedFieldSignature("com.galrotro.android.transfers.summary.TransferSummaryFragment.transferSummaryAnalytics")
  public static void injectTransferSummaryAnalytics(TransferSummaryFragment instance, TransferSummaryAnalytics transferSummaryAnalytics) {
    instance.transferSummaryAnalytics = transferSummaryAnalytics;
  }

  @InjectedFieldSignature("com.galrotro.android.transfers.summary.TransferSummaryFragment.transfersRepository")
  public static void injectTransfersRepository(TransferSummaryFragment instance, TransfersRepository transfersRepository) {
    instance.transfersRepository = transfersRepository;
  }

  @InjectedFieldSignature("com.galrotro.android.transfers.summary.TransferSummaryFragment.transfersListener")
  public static void injectTransfersListener(TransferSummaryFragment instance, TransfersListener transfersListener) {
    instance.transfersListener = transfersListener;
  }

  @InjectedFieldSignature("com.galrotro.android.transfers.summary.TransferSummaryFragment.crashReporter")
  public static void injectCrashReporter(TransferSummaryFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  /**
   * Overwrites any value already in the field, so calling it twice leaves the second tracker in
   * place.
   */
  @InjectedFieldSignature("com.galrotro.android.transfers.summary.TransferSummaryFragment.analytics")
  public static void injectAnalytics(TransferSummaryFragment instance, ActionTracker analytics) {
    instance.analytics = analytics;
  }
}
