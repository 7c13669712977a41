/*
 * Contributes an empty Dagger module to the MyTicketsFragmentDagger scope; it declares no bindings
 * itself.
 */
package com.galrotro.mytickets.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(
  replaces = [],
  scope = MyTicketsFragmentDagger::class,
)
@Module
public class MyTicketsFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
