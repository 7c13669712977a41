/*
 * Dagger members injector that fills four fields of RootBottomNavigationView: analytics,
 * crashReporter, rxSchedulerFactory2 and myTicketsRepository. The component builds it through
 * create with one provider per dependency. injectMembers pulls each provider once and passes the
 * value to the matching static setter, which writes the field directly.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RootBottomNavigationView_MembersInjector implements MembersInjector<RootBottomNavigationView> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;
  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public RootBottomNavigationView_MembersInjector(Provider<Analytics> analyticsProvider, Provider<CrashReporter> crashReporterProvider, Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider, Provider<MyTicketsRepository> myTicketsRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
  }

  public static MembersInjector<RootBottomNavigationView> create(Provider<Analytics> analyticsProvider, Provider<CrashReporter> crashReporterProvider, Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider, Provider<MyTicketsRepository> myTicketsRepositoryProvider) {
    return new RootBottomNavigationView_MembersInjector(analyticsProvider, crashReporterProvider, rxSchedulerFactory2Provider, myTicketsRepositoryProvider);
  }

  @Override
  public void injectMembers(RootBottomNavigationView instance) {
    // Fields are set one at a time in this order. If a provider throws, the fields before it are
    // already assigned and the later ones stay unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectRxSchedulerFactory2(instance, rxSchedulerFactory2Provider.get());
    injectMyTicketsRepository(instance, myTicketsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.RootBottomNavigationView.analytics")
  public static void injectAnalytics(RootBottomNavigationView instance, Analytics analytics) {
    // Each static setter is a direct field write, so the target fields must stay non-private and
    // keep the names recorded in @InjectedFieldSignature. The setters can also be called
    // individually, for example to set a single field.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.RootBottomNavigationView.crashReporter")
  public static void injectCrashReporter(RootBottomNavigationView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.RootBottomNavigationView.rxSchedulerFactory2")
  public static void injectRxSchedulerFactory2(RootBottomNavigationView instance, RxSchedulerFactory2 rxSchedulerFactory2) {
    instance.rxSchedulerFactory2 = rxSchedulerFactory2;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.RootBottomNavigationView.myTicketsRepository")
  public static void injectMyTicketsRepository(RootBottomNavigationView instance, MyTicketsRepository myTicketsRepository) {
    // Assigns whatever the provider returned; for an unscoped binding, that is a fresh repository
    // on every injection.
    instance.myTicketsRepository = myTicketsRepository;
  }
}
