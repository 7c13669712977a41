/*
 * Marks the bulk ticket sale feature with the Arch2FeatureDagger annotation and declares no
 * members.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
interface BulkTicketSaleFeatureDagger
