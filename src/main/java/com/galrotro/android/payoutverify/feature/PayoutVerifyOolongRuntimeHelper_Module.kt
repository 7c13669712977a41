/*
 * Empty Dagger module object contributed to FeatureScope; it adds no bindings to the merged graph.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(FeatureScope::class)
public object PayoutVerifyOolongRuntimeHelper_Module
