/*
 * Dagger module holding the hybrid event host activity, typed as AppCompatActivity, and a
 * warm-up-at-start flag fixed at true.
 */
package com.galrotro.event.di

import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.event.HybridEventHostActivity
import dagger.Module

@Module
class HybridCustomTabsModule internal constructor(activity: HybridEventHostActivity) {
    @JvmField
    val activity: AppCompatActivity = activity
    @JvmField
    val shouldWarmUpAtStart = true
}
