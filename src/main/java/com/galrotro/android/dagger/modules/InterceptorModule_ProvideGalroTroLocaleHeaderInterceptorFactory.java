/*
 * Builds the locale header interceptor. The provide method wraps the DeviceLocaleProvider in a
 * function object, casts it to a Function0 that yields a Locale, and passes it to the
 * GalroTroLocaleHeaderInterceptor constructor.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.common.GalroTroLocaleHeaderInterceptor;
import com.galrotro.android.contract.Log;
import com.galrotro.android.pricedisplay.DeviceLocaleProvider;

import dagger.internal.Provider;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public abstract class InterceptorModule_ProvideGalroTroLocaleHeaderInterceptorFactory implements Provider {
  public static GalroTroLocaleHeaderInterceptor provideGalroTroLocaleHeaderInterceptor(
      DeviceLocaleProvider deviceLocaleProvider) {
    Log.LogLevel level = InterceptorModule.Companion.getLOG_LEVEL();
    return new GalroTroLocaleHeaderInterceptor((Function0<Locale>) new InterceptorModuleProvideGalroTroLocaleHeaderInterceptor1(
        deviceLocaleProvider, DeviceLocaleProvider.class, "locale", "getLocale()Ljava/util/Locale;", 0));
  }
}
