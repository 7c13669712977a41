/*
 * Merges into the AppScope graph an accessor for the AnvilActivityComponent builder.
 */
package com.galrotro.android.anvil.activity

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

@ContributesTo(AppScope::class)
interface AnvilActivityHostComponentProvider {
    /**
     * Callers use this builder to create the activity component.
     */
    fun provideActivityComponentBuilder(): AnvilActivityComponent.Builder
}
