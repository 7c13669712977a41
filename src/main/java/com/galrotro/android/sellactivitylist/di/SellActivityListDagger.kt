/*
 * Interface with no members that marks the sell-activity list feature through the
 * Arch2FeatureDagger annotation.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
public interface SellActivityListDagger
