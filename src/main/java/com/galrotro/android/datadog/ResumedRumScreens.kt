/*
 * Must be registered on the Application before activities are created, so that each
 * FragmentActivity's fragment manager receives the shared fragment callbacks. Activities and
 * fragments that are RumScreens enter the set when resumed and leave it when paused.
 */
package com.galrotro.android.datadog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galrotro.android.contract.RumScreen

/**
 * Keeps a LinkedHashSet of currently resumed RumScreens, ordered by when they were last resumed.
 * Tracks both activities and their fragments.
 */
class ResumedRumScreens : Application.ActivityLifecycleCallbacks {
  /**
   * Iteration runs from the least to the most recently resumed screen, so the last element is the
   * newest.
   */
  val resumed = LinkedHashSet<RumScreen>()

  /**
   * One callbacks object is shared by every activity's fragment manager and writes into the same
   * set.
   */
  private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPaused(fragmentManager: FragmentManager, fragment: Fragment) {
      (fragment as? RumScreen)?.let { resumed.remove(it) }
    }

    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
      (fragment as? RumScreen)?.let {
        // Removing first moves a screen that is already present to the end, because add alone
        // keeps its old position.
        resumed.remove(it)
        resumed.add(it)
      }
    }
  }

  /**
   * Passing true also delivers callbacks for child fragments nested at any depth.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
  }

  /**
   * Matches the registration in onActivityCreated.
   */
  override fun onActivityDestroyed(activity: Activity) {
    (activity as? FragmentActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
  }

  override fun onActivityPaused(activity: Activity) {
    (activity as? RumScreen)?.let { resumed.remove(it) }
  }

  override fun onActivityResumed(activity: Activity) {
    (activity as? RumScreen)?.let {
      resumed.remove(it)
      resumed.add(it)
    }
  }

  /**
   * Only resume and pause change the set.
   */
  override fun onActivityStarted(activity: Activity) = Unit
  override fun onActivityStopped(activity: Activity) = Unit
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
