/*
 * Click listener for DiscoveryFragment whose action depends on `$classId`: 0 calls onReturn on the
 * fragment's listener if one is set, 1 sends the user to Google Play, and any other id loads more
 * content.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import com.galrotro.android.playstoreprompt.routing.PlayStoreFeedbackRouter

class DiscoveryFragmentLambda2(private val fragment: DiscoveryFragment, private val `$classId`: Int) : View.OnClickListener {
  override fun onClick(view: View): Unit {
    when (`$classId`) {
      0 -> fragment.listener?.onReturn()
      1 -> {
                      PlayStoreFeedbackRouter.sendToGooglePlayWithoutFeedback(fragment.requireContext())
      }
      else -> fragment.discoveryController.loadMore()
    }
  }
}
