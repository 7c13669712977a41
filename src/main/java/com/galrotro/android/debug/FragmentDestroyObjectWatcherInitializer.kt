/*
 * Hooks leak watching into app startup through the activity-lifecycle registrar. Each created
 * FragmentActivity gets a fragment lifecycle callback, and that callback passes every destroyed
 * fragment to the shared ObjectWatcher.
 */
package com.galrotro.android.debug

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar.Companion.register
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.utilities.leakcanary.ObjectWatcher

/**
 * Watches Fragments for leaks once they are destroyed.
 */
public class FragmentDestroyObjectWatcherInitializer(
    val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    val objectWatcher: ObjectWatcher
) : AppInitializable {

    /**
     * Only activities created after this runs are covered, because the hook fires on activity
     * creation.
     */
    override operator fun invoke(application: Application) {
        activityLifecycleCallbackRegistrar.register(onActivityCreated = { activity, _ ->
            if (activity is FragmentActivity) {
                // A new callback is registered per activity; the false recursive flag means
                // fragments nested inside other fragments' child managers are not watched.
                activity
                    .supportFragmentManager
                    .registerFragmentLifecycleCallbacks(
                        FragmentDestroyObjectWatcherLifecycleCallback(
                            objectWatcher
                        ), false
                    )
            }
        })
    }

    class FragmentDestroyObjectWatcherLifecycleCallback(
        val objectWatcher: ObjectWatcher
    ) : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // The message uses the canonical class name, which is null for anonymous or local
            // fragment classes.
            objectWatcher.watch(f, "${f::class.java.canonicalName} was destroyed")
        }
    }
}
