/*
 * Logs fragment lifecycle events for any FragmentManager it is registered with. Each override
 * forwards to log with the matching Fragment method name and the fragment's toString. The
 * FragmentManager and the other callback arguments are never read.
 */
package com.galrotro.android.log

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.contract.Logger

/**
 * Writes one verbose log line per fragment lifecycle callback and never changes fragment state.
 */
internal class FragmentLifecycleCallbackLogger(
    private val logger: Logger,
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * All overrides go through here, so a change to the log level or tag applies to every callback
     * at once.
     */
    private fun log(fragment: Fragment, message: String) {
        // The tag is the runtime subclass's simple name, so each fragment logs under its own tag.
        logger.v(fragment.javaClass.simpleName, message)
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // The message names the Fragment method (onAttach) rather than the callback, so lines read
        // the same as overrides inside the fragment.
        log(f, "onAttach called with: fragment = [$f]")
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        log(f, "onCreate called with: fragment = [$f]")
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // The new view and saved state are not logged; only the fragment appears.
        log(f, "onViewCreated called with: fragment = [$f]")
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        log(f, "onStart called with: fragment = [$f]")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        log(f, "onResume called with: fragment = [$f]")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        log(f, "onPause called with: fragment = [$f]")
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        log(f, "onStop called with: fragment = [$f]")
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        // outState is neither read nor written, so saved state is unchanged.
        log(f, "onSaveInstanceState called with: fragment = [$f]")
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        // Reported as onDestroyView, the Fragment method this callback follows.
        log(f, "onDestroyView called with: fragment = [$f]")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        log(f, "onDestroy called with: fragment = [$f]")
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        log(f, "onDetach called with: fragment = [$f]")
    }
}
