/*
 * Produces the FcmMessageDelegate by passing five resolved dependencies to the
 * provideFcmMessageDelegate method of ReleaseCloudMessagingModule. The dependencies are the
 * MessagingRouter, the IterablePushForwarderImpl, the Set of CloudMessageHandler, the
 * CrashReporter and the Logger. The constructor is private, so instances come only from create,
 * which stores the module and the providers. Each get() resolves all five providers, then rejects
 * a null result from the module.
 */
package com.galrotro.android.messaging.notification;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.messaging.CloudMessageHandler;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.notification.IterablePushForwarderImpl;
import com.galrotro.android.receiver.FcmMessageDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReleaseCloudMessagingModule_ProvideFcmMessageDelegateFactory implements Factory<FcmMessageDelegate> {
  private final ReleaseCloudMessagingModule module;
  private final Provider<MessagingRouter> routerProvider;
  private final Provider<IterablePushForwarderImpl> iterablePushForwarderProvider;
  /**
   * Supplies the whole Set of CloudMessageHandler in one get(). The module receives whatever set
   * this returns, whether empty or not.
   */
  private final Provider<Set<CloudMessageHandler>> cloudMessageHandlersProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<Logger> loggerProvider;

  private ReleaseCloudMessagingModule_ProvideFcmMessageDelegateFactory(ReleaseCloudMessagingModule module,
      Provider<MessagingRouter> routerProvider, Provider<IterablePushForwarderImpl> iterablePushForwarderProvider,
      Provider<Set<CloudMessageHandler>> cloudMessageHandlersProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.iterablePushForwarderProvider = iterablePushForwarderProvider;
    this.cloudMessageHandlersProvider = cloudMessageHandlersProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FcmMessageDelegate get() {
    // Arguments are resolved left to right before the module method runs. A null return raises
    // NullPointerException with the given message, since this provides method is not nullable.
    return Preconditions.checkNotNull(
        module.provideFcmMessageDelegate(routerProvider.get(), iterablePushForwarderProvider.get(),
            cloudMessageHandlersProvider.get(), crashReporterProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Because the constructor is private, this is the only way to build the factory from outside.
   * Parameters pass straight through in the same order.
   */
  public static ReleaseCloudMessagingModule_ProvideFcmMessageDelegateFactory create(ReleaseCloudMessagingModule module,
      Provider<MessagingRouter> routerProvider, Provider<IterablePushForwarderImpl> iterablePushForwarderProvider,
      Provider<Set<CloudMessageHandler>> cloudMessageHandlersProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<Logger> loggerProvider) {
    return new ReleaseCloudMessagingModule_ProvideFcmMessageDelegateFactory(module, routerProvider,
        iterablePushForwarderProvider, cloudMessageHandlersProvider, crashReporterProvider, loggerProvider);
  }
}
