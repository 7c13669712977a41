package com.galrotro.android.dagger.modules

import androidx.appcompat.app.AppCompatActivity
import dagger.Module

/**
 * Hands the activity and the warm-up choice to the custom tabs controller it provides.
 */
@Module
class CustomTabsModule(
    val activity: AppCompatActivity,
    val shouldWarmUpAtStart: Boolean
)
