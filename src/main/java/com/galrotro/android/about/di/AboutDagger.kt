/*
 * Marker interface whose Arch2FeatureDagger annotation makes it the scope key for About feature
 * bindings.
 */
package com.galrotro.android.about.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
interface AboutDagger
