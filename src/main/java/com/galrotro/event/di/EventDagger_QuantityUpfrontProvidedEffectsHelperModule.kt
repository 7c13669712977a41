/*
 * Empty Dagger module that Anvil contributes to OolongScope, with no bindings in its body.
 */
package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(OolongScope::class)
@dagger.Module
public class EventDagger_QuantityUpfrontProvidedEffectsHelperModule
