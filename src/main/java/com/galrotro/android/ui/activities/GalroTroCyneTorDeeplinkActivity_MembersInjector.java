/*
 * Sets three fields on a GalroTroCyneTorDeeplinkActivity. The constructor, reached through
 * create(), stores the Providers. injectMembers calls get() on each in turn and passes the result
 * to a static setter whose InjectedFieldSignature annotation names the field it writes. Unlike the
 * BaseFragmentActivity injectors, nothing here goes through another class's setters.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.venue.commerce.android.retrofit.CyneTorInterceptApi;
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation;
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for GalroTroCyneTorDeeplinkActivity: the crash reporter, the intercept
 * API and the venue commerce message dispatcher.
 */
@DaggerGenerated
@QualifierMetadata
public final class GalroTroCyneTorDeeplinkActivity_MembersInjector implements MembersInjector<GalroTroCyneTorDeeplinkActivity> {
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<CyneTorInterceptApi> interceptApiProvider;
  /**
   * Typed by the full generic MessageDispatcher<VenueCommercePresentation.Message>, so only a
   * binding for dispatchers of that message type fits here.
   */
  private final Provider<MessageDispatcher<VenueCommercePresentation.Message>> dispatchMessageProvider;

  public GalroTroCyneTorDeeplinkActivity_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<CyneTorInterceptApi> interceptApiProvider, Provider<MessageDispatcher<VenueCommercePresentation.Message>> dispatchMessageProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.interceptApiProvider = interceptApiProvider;
    this.dispatchMessageProvider = dispatchMessageProvider;
  }

  public static MembersInjector<GalroTroCyneTorDeeplinkActivity> create(Provider<CrashReporter> crashReporterProvider, Provider<CyneTorInterceptApi> interceptApiProvider, Provider<MessageDispatcher<VenueCommercePresentation.Message>> dispatchMessageProvider) {
    return new GalroTroCyneTorDeeplinkActivity_MembersInjector(crashReporterProvider, interceptApiProvider, dispatchMessageProvider);
  }

  /**
   * Injection order is crashReporter, interceptApi, then dispatchMessage. If one get() throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(GalroTroCyneTorDeeplinkActivity instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
    injectInterceptApi(instance, interceptApiProvider.get());
    injectDispatchMessage(instance, dispatchMessageProvider.get());
  }

  /**
   * The annotation's string names the exact field the setter assigns. Renaming the field without
   * updating the string leaves the two out of step.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.activities.GalroTroCyneTorDeeplinkActivity.crashReporter")
  public static void injectCrashReporter(GalroTroCyneTorDeeplinkActivity instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.GalroTroCyneTorDeeplinkActivity.interceptApi")
  public static void injectInterceptApi(GalroTroCyneTorDeeplinkActivity instance, CyneTorInterceptApi interceptApi) {
    instance.interceptApi = interceptApi;
  }

  /**
   * Stores the dispatcher reference as given, so the activity shares the object with any other
   * holder of it.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.activities.GalroTroCyneTorDeeplinkActivity.dispatchMessage")
  public static void injectDispatchMessage(GalroTroCyneTorDeeplinkActivity instance, MessageDispatcher<VenueCommercePresentation.Message> dispatchMessage) {
    instance.dispatchMessage = dispatchMessage;
  }
}
