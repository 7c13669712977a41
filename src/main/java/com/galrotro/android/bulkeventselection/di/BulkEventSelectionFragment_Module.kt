/*
 * Empty Dagger module contributed to FeatureScope; it declares no bindings itself.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = FeatureScope::class)
public class BulkEventSelectionFragment_Module
