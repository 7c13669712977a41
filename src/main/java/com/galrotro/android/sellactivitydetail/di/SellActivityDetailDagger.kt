package com.galrotro.android.sellactivitydetail.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

/**
 * Public interface to our Public API for sell-activity-detail module.
 */
@Arch2FeatureDagger
interface SellActivityDetailDagger
