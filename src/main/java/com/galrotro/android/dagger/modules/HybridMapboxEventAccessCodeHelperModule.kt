package com.galrotro.android.dagger.modules

import com.galrotro.android.event.HybridEventHostActivity
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.ui.activities.SgRxAppCompatActivity

@dagger.Module
class HybridMapboxEventAccessCodeHelperModule(
  rxAppCompatActivity: HybridEventHostActivity,
  listener: EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener,
) {
  /**
   * Typed as the broader SgRxAppCompatActivity, so consumers don't depend on
   * HybridEventHostActivity.
   */
  val rxAppCompatActivity: SgRxAppCompatActivity = rxAppCompatActivity

  val listener: EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener = listener
}
