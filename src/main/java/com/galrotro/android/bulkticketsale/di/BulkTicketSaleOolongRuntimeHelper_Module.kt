package com.galrotro.android.bulkticketsale.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Empty module contributed to the merged graph. It declares no bindings itself.
 */
@ContributesTo
@Module
public class BulkTicketSaleOolongRuntimeHelper_Module
