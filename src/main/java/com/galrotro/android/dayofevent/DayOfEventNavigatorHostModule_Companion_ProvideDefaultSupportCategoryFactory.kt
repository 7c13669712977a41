/*
 * Exposes the default support category provider as a static function. It returns the concrete
 * SupportWebview, built the same way as the module's provider, with a localized title and a
 * locale-adjusted support URL.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import android.net.Uri

import com.galrotro.android.constants.Constants
import com.galrotro.android.support.platform.SupportCategory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory : Factory<SupportCategory> {
  override fun get(): SupportCategory = throw NullPointerException()

  companion object {
    // Kotlin callers reach this through the companion, while Java callers call it statically on
    // the factory class.
    @JvmStatic
    fun provideDefaultSupportCategory(context: Context): SupportCategory.SupportWebview {
      val title = context.getString(R.string.gondola_support)
      val uri: Uri = Constants.Urls.ADA_TERMS_AND_CONDITIONS
      // The URL is built by applying gondola_locale to Constants.Urls.SUPPORT through
      // withSetLocale and then stringifying it. That matches the module's provider argument for
      // argument, including the trailing false.
      val instance = SupportCategory.SupportWebview(title, Constants.Urls.withSetLocale(Constants.Urls.SUPPORT, context.getString(R.string.gondola_locale)).toString(), false)

      return instance
    }
  }
}
