package com.galrotro.domain.view.util

import android.os.Looper

/**
 * Tells which thread the caller runs on.
 */
object ThreadUtils {
    /**
     * True when called on the main (UI) thread.
     */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
