/*
 * Declares an empty abstract Dagger module that is contributed to AppScope.
 */
package com.galrotro.android.anvil.application

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

@ContributesTo(AppScope::class)
@Module
abstract class AnvilApplicationBindingModule
