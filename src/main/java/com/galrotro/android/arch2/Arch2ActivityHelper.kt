package com.galrotro.android.arch2

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.android.di.activity.GalroTroActivityGraph
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks

/**
 * Controls binding and unbinding of activity based implementations, such as the navigation queues,
 * which need access to the [GalroTroActivity] instance.
 */
public class Arch2ActivityHelper(
    internal val activity: GalroTroActivity,
    private val componentCreator: (GalroTroActivity) -> GalroTroActivityGraph
) {

  /**
   * activityGraph reads through this delegate, so the graph belongs to the feature host scope
   * registered for this activity.
   */
  private val activityGraphDelegate = with(FeatureHostActivityHelper) {
    activity.registerFeatureHostScope { componentCreator(activity) }
  }

  // The helper hands the component back as its fragment-factory side; it is this graph.
  public val activityGraph: GalroTroActivityGraph get() = activityGraphDelegate.value as GalroTroActivityGraph
  /**
   * The cast throws if the container holds no fragment or one that is not a NavHostFragment.
   */
  internal val getNavHost: (FragmentActivity) -> NavHostFragment = { activity ->
    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
  }
  internal lateinit var navControllerManager: GalroTroArch2ActivityNavControllerManager

  init {
    activity.registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {

      override fun onActivityPaused(activity: Activity) {
        // unBindUi
        // Unbinding is only allowed on the main thread
        val legacyActivityNavigationQueue = activityGraph.legacyActivityNavigationQueue
        // check throws IllegalStateException off the main thread, before the dependency is
        // cleared.
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
          "Consumers must bind/unbind on the main UI thread."
        }
        legacyActivityNavigationQueue.dependency = null

        val navigationControllerNavigationQueue = activityGraph.navigationControllerNavigationQueue
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
          "Consumers must bind/unbind on the main UI thread."
        }
        navigationControllerNavigationQueue.dependency = null
      }

      // Queues are bound here and their dependency cleared on pause, so they reference this
      // activity only while it is resumed.
      override fun onActivityResumed(resumedActivity: Activity) {
        // bindUi
        val navHostFragment = getNavHost(resumedActivity as FragmentActivity)

        // bind the nav host's controller so navigation events are forwarded to it
        activityGraph.navigationControllerNavigationQueue.bind(navHostFragment.navController)

        // bind the activity so legacy navigation events are forwarded to it
        activityGraph.legacyActivityNavigationQueue.bind(resumedActivity)
      }

      // The cast throws for an activity that is not a FragmentActivity.
      override fun onActivityStopped(activity: Activity) {
        activityGraph.activityBound.forEach { activityBound ->
          activityBound.unbind(activity as FragmentActivity)
        }
      }
    })
  }

}
