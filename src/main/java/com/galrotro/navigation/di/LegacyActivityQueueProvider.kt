/*
 * Exposes a DependencyFunctionCallingQueue of Activity for legacy activity navigation.
 */
package com.galrotro.navigation.di

import android.app.Activity
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

interface LegacyActivityQueueProvider {
    val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>
}
