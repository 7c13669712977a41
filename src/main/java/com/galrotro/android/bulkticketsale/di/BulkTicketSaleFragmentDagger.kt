/*
 * An empty marker interface whose only content is the Arch2FragmentDagger annotation.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
interface BulkTicketSaleFragmentDagger
