/*
 * Contributes to AppScope a module holding the Application, passed in through
 * withAnvilApplicationModule.
 */
package com.galrotro.android.anvil.application

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

@ContributesTo(AppScope::class)
@Module
class AnvilApplicationModule(
    val application: Application,
)
