/*
 * Empty Dagger module contributed to FeatureScope, with no bindings declared of its own.
 */
package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(FeatureScope::class)
public class SellTransferConfirmationDagger_SellTransferConfirmationScreen_RuntimeHelperModule
