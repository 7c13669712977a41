/*
 * Builds the Accept-Language header interceptor from a locale provider. The provider is wrapped in
 * a function object, and the interceptor receives a lambda that turns the current locale into a
 * language-tag string.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.common.AcceptLanguageHeaderInterceptor;
import com.galrotro.android.contract.Log;
import com.galrotro.android.localization.ResolvedLocaleProvider;
import com.galrotro.android.localization.StringSourceLocaleProvider;

import dagger.internal.Provider;

public abstract class InterceptorModule_ProvideAcceptLanguageHeaderInterceptorFactory implements Provider {
  public static AcceptLanguageHeaderInterceptor provideAcceptLanguageHeaderInterceptor(
      StringSourceLocaleProvider resolvedLocaleProvider) {
    Log.LogLevel level = InterceptorModule.Companion.getLOG_LEVEL();
    InterceptorModuleProvideAcceptLanguageHeaderInterceptor1 resolvedLocale = new InterceptorModuleProvideAcceptLanguageHeaderInterceptor1(0,
        resolvedLocaleProvider, ResolvedLocaleProvider.class, "provideResolvedLocale",
        "provideResolvedLocale()Ljava/util/Locale;", 0);
    // The locale is read inside the lambda, so each call gets the provider's locale at that moment
    // rather than one fixed when this factory ran.
    return new AcceptLanguageHeaderInterceptor(() -> resolvedLocale.invoke().toLanguageTag());
  }
}
