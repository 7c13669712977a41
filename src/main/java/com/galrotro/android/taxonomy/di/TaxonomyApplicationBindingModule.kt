package com.galrotro.android.taxonomy.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Empty module contributed to ApplicationScope; the anvil hint references it and it declares no bindings.
 */
@ContributesTo(ApplicationScope::class)
@Module
abstract class TaxonomyApplicationBindingModule
