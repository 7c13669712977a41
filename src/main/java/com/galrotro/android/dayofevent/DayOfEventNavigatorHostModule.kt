/*
 * A Dagger module that binds DayOfEventNavigator to a DayOfEventNavigatorDelegate assembled from
 * routing, help-center, support-email, crash-reporting and flag dependencies. A second provider
 * builds the default SupportCategory that the navigator provider consumes. The chain therefore
 * runs from Context, to the localized support webview category, to the delegate.
 */
package com.galrotro.android.dayofevent

import android.content.Context

import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic

import dagger.Module
import dagger.Provides

@Module
abstract class DayOfEventNavigatorHostModule {
  /**
   * The providers live in the companion object, so Dagger can call them without instantiating the
   * abstract module.
   */
  companion object {

    /**
     * Every dependency is passed straight through by name. The HelpCenterNavigator parameter is
     * nullable, so the delegate may receive null when no navigator is bound.
     */
    @Provides
    fun provideDayOfEventNavigator(
      dayOfEventRouter: AndroidDayOfEventRouter,
      navigator: HelpCenterNavigator?,
      supportEmailAddressTransformer: SupportEmailAddressTransformer,
      supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
      supportEmailBodyTransformer: SupportEmailBodyTransformer,
      defaultSupportCategory: SupportCategory,
      crashReporter: CrashReporter,
      isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
    ): DayOfEventNavigator = DayOfEventNavigatorDelegate(
      dayOfEventRouter = dayOfEventRouter,
      helpCenterNavigator = navigator,
      supportEmailAddressTransformer = supportEmailAddressTransformer,
      supportEmailSubjectTransformer = supportEmailSubjectTransformer,
      supportEmailBodyTransformer = supportEmailBodyTransformer,
      defaultSupportCategory = defaultSupportCategory,
      crashReporter = crashReporter,
      isDevelopmentFlagEnabledLogic = isDevelopmentFlagEnabledLogic,
    )

    /**
     * This builds a support webview whose title comes from gondola_support. Its URL is
     * Constants.Urls.SUPPORT with the locale from gondola_locale applied by withSetLocale, and the
     * resulting Uri is converted to a String. The last argument is a fixed false.
     */
    @Provides
    fun provideDefaultSupportCategory(
      context: Context,
    ): SupportCategory =
      SupportCategory.SupportWebview(context.getString(R.string.gondola_support), Constants.Urls.withSetLocale(Constants.Urls.SUPPORT, context.getString(R.string.gondola_locale)).toString(), false)
  }
}
