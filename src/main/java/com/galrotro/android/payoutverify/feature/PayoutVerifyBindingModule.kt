/*
 * Empty Dagger module that Anvil merges into components built for FeatureScope; it contributes no
 * bindings of its own.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(FeatureScope::class)
public abstract class PayoutVerifyBindingModule
