/*
 * Dagger module that Anvil contributes to FragmentScope; its shown body declares no bindings.
 */
package com.galrotro.parties.di

import com.galrotro.dagger.scope.FragmentScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = FragmentScope::class)
public class PartiesShareFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
