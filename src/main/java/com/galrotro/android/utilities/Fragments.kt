/*
 * Runs a screen-view callback at most once per visible stretch of a fragment. A flag captured by a
 * lifecycle observer is set when body runs, on resume or on a back-stack change while resumed, and
 * cleared on pause or on a back-stack change while not resumed. The observer registers listeners
 * on the fragment's manager in onCreate and removes them in onDestroy.
 */
package com.galrotro.android.utilities

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galrotro.android.ui.BaseGalroTroFragment

internal inline fun BaseGalroTroFragment<*, *>.setUpScreenViewTracker(
    crossinline body: () -> Unit
) {
    // Both synchronized blocks capture this one string object as their lock.
    val lock = "trackScreenView_${this::class.java.canonicalName}"
    var hasTrackedScreenView = false

    this.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            private var attachedManager: FragmentManager? = null

            // Covers back-stack changes that do not pause and resume this fragment, such as a
            // fragment added on top and then popped.
            private val backStackListener = FragmentManager.OnBackStackChangedListener {
                if (isResumed) {
                    synchronized(lock) {
                        if (!hasTrackedScreenView) {
                            hasTrackedScreenView = true
                            body()
                        }
                    }
                } else {
                    hasTrackedScreenView = false
                }
            }

            private val attachListener = FragmentOnAttachListener { manager, _ ->
                manager.removeOnBackStackChangedListener(backStackListener)
                manager.addOnBackStackChangedListener(backStackListener)
            }

            override fun onCreate(owner: LifecycleOwner) {
                // May be null, and every use goes through a safe call.
                attachedManager = this@setUpScreenViewTracker.fragmentManager
                attachedManager?.addFragmentOnAttachListener(attachListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                attachedManager?.removeFragmentOnAttachListener(attachListener)
                attachedManager?.removeOnBackStackChangedListener(backStackListener)
                attachedManager = null
            }

            override fun onPause(owner: LifecycleOwner) {
                hasTrackedScreenView = false
            }

            override fun onResume(owner: LifecycleOwner) {
                synchronized(lock) {
                    if (!hasTrackedScreenView) {
                        hasTrackedScreenView = true
                        body()
                    }
                }
            }
        }
    )
}
