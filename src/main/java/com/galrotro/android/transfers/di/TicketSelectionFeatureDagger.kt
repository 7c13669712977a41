package com.galrotro.android.transfers.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

/**
 * Dagger feature component for ticket selection screen.
 */
@Arch2FeatureDagger
interface TicketSelectionFeatureDagger
