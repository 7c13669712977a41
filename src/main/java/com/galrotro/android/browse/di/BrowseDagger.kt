/*
 * Declares an empty interface whose only content is the Arch2FeatureDagger annotation.
 */
package com.galrotro.android.browse.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
interface BrowseDagger
