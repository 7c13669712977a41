package com.galrotro.ticketsale.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.ticketsale.view.TicketSaleFragment

/**
 * Serves TicketSaleFragment.Dependencies.
 */
internal interface TicketSaleFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<TicketSaleFragment.Dependencies>
