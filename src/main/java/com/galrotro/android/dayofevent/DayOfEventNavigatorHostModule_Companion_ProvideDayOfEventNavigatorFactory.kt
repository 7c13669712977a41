/*
 * Exposes the module's navigator provider as a static function. The function builds a
 * DayOfEventNavigatorDelegate from the same eight dependencies that the module method takes.
 * Callers hold all dependencies themselves and call the companion function directly, and the
 * return type is the concrete delegate instead of the DayOfEventNavigator interface.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory : Factory<DayOfEventNavigator> {
  override fun get(): DayOfEventNavigator = throw NullPointerException()

  companion object {
    // JvmStatic lets Java callers invoke this as a static method on the factory class without
    // going through Companion.
    @JvmStatic
    fun provideDayOfEventNavigator(
      dayOfEventRouter: AndroidDayOfEventRouter,
      navigator: HelpCenterNavigator?,
      supportEmailAddressTransformer: SupportEmailAddressTransformer,
      supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
      supportEmailBodyTransformer: SupportEmailBodyTransformer,
      defaultSupportCategory: SupportCategory,
      crashReporter: CrashReporter,
      isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
    ): DayOfEventNavigatorDelegate {
      // Named arguments map the nullable navigator onto helpCenterNavigator, matching the module's
      // wiring so that both paths produce equivalent delegates.
      val instance = DayOfEventNavigatorDelegate(
        dayOfEventRouter = dayOfEventRouter,
        helpCenterNavigator = navigator,
        supportEmailAddressTransformer = supportEmailAddressTransformer,
        supportEmailSubjectTransformer = supportEmailSubjectTransformer,
        supportEmailBodyTransformer = supportEmailBodyTransformer,
        defaultSupportCategory = defaultSupportCategory,
        crashReporter = crashReporter,
        isDevelopmentFlagEnabledLogic = isDevelopmentFlagEnabledLogic
      )

      return instance
    }
  }
}
