/*
 * Anvil contributes this memberless Dagger module to OolongScope; it declares nothing itself.
 */
package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(OolongScope::class)
@dagger.Module
public class EventDagger_EventToolbarScreen_RuntimeHelperModule
