/*
 * Holds an AppCompatActivity privately plus a public shouldWarmUpAtStart flag defaulting to true.
 */
package com.galrotro.android.dagger.modules

import androidx.appcompat.app.AppCompatActivity

class HybridCustomTabsModule(
    private val activity: AppCompatActivity,
    val shouldWarmUpAtStart: Boolean = true
)
