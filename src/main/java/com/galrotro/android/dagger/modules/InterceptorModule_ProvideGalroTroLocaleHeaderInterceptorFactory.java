package com.galrotro.android.dagger.modules;

import com.galrotro.android.common.GalroTroLocaleHeaderInterceptor;
import com.galrotro.android.contract.Log$LogLevel;
import com.galrotro.android.pricedisplay.DeviceLocaleProvider;

import dagger.internal.Provider;

public abstract class InterceptorModule_ProvideGalroTroLocaleHeaderInterceptorFactory implements Provider {
  public static GalroTroLocaleHeaderInterceptor provideGalroTroLocaleHeaderInterceptor(
      DeviceLocaleProvider deviceLocaleProvider) {
    Log$LogLevel level = InterceptorModule.LOG_LEVEL;
    // The interceptor gets a reference to getLocale instead of the current Locale. Each invocation
    // reads the device locale afresh.
    return new GalroTroLocaleHeaderInterceptor(new InterceptorModule$provideGalroTroLocaleHeaderInterceptor$1(
        deviceLocaleProvider, DeviceLocaleProvider.class, "locale", "getLocale()Ljava/util/Locale;", 0));
  }
}
