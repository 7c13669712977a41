/*
 * Exposes the activity component builder from the application-scoped graph, which Anvil merges in
 * through ContributesTo.
 */
package com.galrotro.android.anvil.activity

import com.galrotro.android.anvil.application.AnvilApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AnvilApplicationScope::class)
interface AnvilActivityComponentProvider {

    fun provideActivityComponentBuilder(): AnvilActivityComponent.Builder
}
