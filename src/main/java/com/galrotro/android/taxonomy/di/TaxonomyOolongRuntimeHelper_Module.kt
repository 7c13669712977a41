/*
 * An empty Dagger module that Anvil contributes to the Any scope; it declares no bindings itself.
 */
package com.galrotro.android.taxonomy.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@Module
@ContributesTo(Any::class)
class TaxonomyOolongRuntimeHelper_Module
