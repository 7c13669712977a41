/*
 * Contract for objects that attach to and detach from a FragmentActivity.
 */
package com.galrotro.android.anvil.activity

import androidx.fragment.app.FragmentActivity

interface ActivityBound {
  fun bind(activity: FragmentActivity)
  fun unbind(activity: FragmentActivity)
}
