/*
 * Anvil contributes this to the Any scope, so that graph can create the debug taxonomy
 * subcomponent.
 */
package com.galrotro.android.taxonomy.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Any::class)
interface DebugTaxonomyFragment_ComponentProvider {

    fun provideDebugTaxonomyFragment_Component(): DebugTaxonomyFragment_Component
}
