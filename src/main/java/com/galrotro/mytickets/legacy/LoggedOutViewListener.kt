/*
 * Wires the inflated logged-out state view so that a click on its R.id.content child calls
 * onClickToLogin.
 */
package com.galrotro.mytickets.legacy

import android.view.View

import com.galrotro.android.R
import com.galrotro.msv2.MultiStateViewV2

internal class LoggedOutViewListener(
  private val onClickToLogin: () -> Unit
) : MultiStateViewV2.ViewListener<View>() {

  override fun onInflated(view: View) {
    // If the layout lacks R.id.content, !! throws NullPointerException.
    view.findViewById<View>(R.id.content)!!.setOnClickListener { onClickToLogin() }
  }
}
