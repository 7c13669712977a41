package com.galrotro.android.bulkticketsale.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo
@Module
public class BulkTicketSaleFragmentDagger_FeatureDependencyGraphProviderModule
