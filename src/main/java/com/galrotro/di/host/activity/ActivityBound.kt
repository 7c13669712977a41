package com.galrotro.di.host.activity

import androidx.fragment.app.FragmentActivity

/**
 * An observer of the host activity's lifecycle. The host component binder exposes every
 * implementation as a set.
 */
public interface ActivityBound {
  /** Called when the activity is started and available for use. */
  public fun bind(activity: FragmentActivity)

  /** Called when the activity is to dispose of its reference to the activity. */
  public fun unbind(activity: FragmentActivity)
}
