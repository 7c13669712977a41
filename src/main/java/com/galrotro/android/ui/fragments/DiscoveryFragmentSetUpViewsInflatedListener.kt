/*
 * When the multi-state view inflates a state view, this hooks up its error back button, if the
 * view has one, to the listener with id 2, which loads more.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import com.galrotro.android.R
import com.galrotro.msv2.MultiStateViewV2

class DiscoveryFragmentSetUpViewsInflatedListener(private val fragment: DiscoveryFragment) : MultiStateViewV2.ViewListener<View>() {
  override fun onInflated(view: View): Unit {
    view.findViewById<View>(R.id.view_discovery_error_back)?.setOnClickListener(DiscoveryFragmentLambda2(fragment, 2))
  }
}
