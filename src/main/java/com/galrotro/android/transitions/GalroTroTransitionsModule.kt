/*
 * Dagger module holding a read-only transitions flag fixed at true, with no provider methods.
 */
package com.galrotro.android.transitions

import dagger.Module

@Module
class GalroTroTransitionsModule {
    val transitionsEnabled: Boolean = true
}
