package com.galrotro.navigation.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks

/**
 * Feeds every created [FragmentActivity] into the global context pool, so that
 * [GlobalContextPoolLifecycleAwareScheduler] can run navigation on whichever activity has focus.
 */
class GlobalContextPoolSchedulerActivityCallbacks(
    private val scheduler: ContextPoolLifecycleAwareScheduler<FragmentActivity, *>
) : DefaultActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            scheduler.add(activity)
        }
    }
}
