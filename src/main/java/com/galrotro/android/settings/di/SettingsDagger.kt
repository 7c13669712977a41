/*
 * Empty interface carrying the Arch2FeatureDagger annotation, with no members of its own.
 */
package com.galrotro.android.settings.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
interface SettingsDagger
