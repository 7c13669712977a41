/*
 * Builds the custom tabs controller for a CustomTabsModule by reading the activity and its warm-up
 * flag from the module and taking the application context from that same activity, then passing
 * all three to CustomTabsControllerImpl.
 */
package com.galrotro.android.dagger.modules

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class CustomTabsModule_ProvideCustomTabsControllerFactory : Factory<Any> {
  public override fun `get`(): Any {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideCustomTabsController(module: CustomTabsModule): CustomTabsControllerImpl {
      val activity: AppCompatActivity = module.activity
      // The module supplies no separate context, so the application context always comes from the
      // module's activity.
      val applicationContext: Context = activity.getApplicationContext()
      val shouldWarmUpAtStart: Boolean = module.shouldWarmUpAtStart
      return CustomTabsControllerImpl(activity, applicationContext, shouldWarmUpAtStart)
    }
  }
}
