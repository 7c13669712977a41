/*
 * Contributed to AppScope, so the app-level component gains a method that creates
 * PerformerFragment_Component instances.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface PerformerFragment_ComponentProvider {
    public fun providePerformerFragment_Component(): PerformerFragment_Component
}
