/*
 * Dagger module that holds the host activity and the access code helper listener given at
 * construction, and exposes the activity only as AppCompatActivity.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.event.HybridEventHostActivity
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import androidx.appcompat.app.AppCompatActivity

@dagger.Module
class HybridMapboxEventAccessCodeHelperModule(
  rxAppCompatActivity: HybridEventHostActivity,
  listener: EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener,
) {
  /**
   * Typed as the broader AppCompatActivity, so consumers don't depend on HybridEventHostActivity.
   */
  val rxAppCompatActivity: AppCompatActivity = rxAppCompatActivity

  /**
   * The listener is stored and exposed unchanged from the constructor argument.
   */
  val listener: EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener = listener
}
