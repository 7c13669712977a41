/*
 * Empty interface that carries the Arch2FeatureDagger annotation for the change phone feature.
 */
package com.galrotro.android.changephone.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
interface ChangePhoneDagger
