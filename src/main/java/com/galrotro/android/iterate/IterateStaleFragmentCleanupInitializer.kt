/*
 * Registers a lifecycle callback that checks every activity as it starts. While the Iterate SDK
 * reports itself uninitialized, Iterate PromptView and SurveyView fragments are removed from a
 * FragmentActivity's fragment tree, including nested child managers. Fragments recreated from
 * saved state therefore never stay on screen without an initialized SDK. Once sdkInitState reports
 * initialized, such fragments are left alone.
 */
package com.galrotro.android.iterate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.iteratehq.iterate.view.PromptView
import com.iteratehq.iterate.view.SurveyView
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.iterate.integration.IterateSdkInitState

internal class IterateStaleFragmentCleanupInitializer(
    private val sdkInitState: IterateSdkInitState,
    private val logger: Logger
) : AppInitializable {
    override fun invoke(application: Application) {
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                override fun onActivityStarted(activity: Activity) {
                    // Runs on each start, not just the first, so the cleanup repeats until the SDK
                    // is initialized; plain Activity instances are skipped because they have no
                    // support fragment manager.
                    if (activity is FragmentActivity && !sdkInitState.isSdkInitialized) {
                        removeIterateFragments(activity.supportFragmentManager)
                    }
                }

                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            }
        )
    }

    private fun removeIterateFragments(fragmentManager: FragmentManager) {
        for (fragment in fragmentManager.fragments) {
            if (fragment is PromptView || fragment is SurveyView) {
                logger.w(
                    "IterateStaleFragmentCleanup",
                    "Removing restored ${fragment::class.java.simpleName} — Iterate SDK not initialized"
                )
                // commitNow applies the removal synchronously, so the fragment is gone before the
                // activity finishes starting.
                fragmentManager.beginTransaction().remove(fragment).commitNow()
            } else if (fragment.isAdded) {
                // Only added fragments are searched, because reading childFragmentManager on a
                // fragment that is not attached throws IllegalStateException.
                removeIterateFragments(fragment.childFragmentManager)
            }
        }
    }
}
