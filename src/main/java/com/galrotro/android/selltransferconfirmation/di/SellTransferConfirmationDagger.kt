package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

/**
 * Dagger component for sell transfer confirmation feature.
 */
@Arch2FeatureDagger
interface SellTransferConfirmationDagger
