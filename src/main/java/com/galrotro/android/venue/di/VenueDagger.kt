/*
 * Interface marked with Arch2FeatureDagger; it declares no members of its own.
 */
package com.galrotro.android.venue.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
interface VenueDagger
