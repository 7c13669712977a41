package com.galrotro.android.bulkticketsale.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Empty module. Contributing it adds no bindings to the merged graph.
 */
@ContributesTo
@Module
public class BulkTicketSaleFragment_Module
