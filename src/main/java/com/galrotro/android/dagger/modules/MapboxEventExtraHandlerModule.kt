/*
 * Dagger module that holds an Intent as a public constructor value.
 */
package com.galrotro.android.dagger.modules

import android.content.Intent
import dagger.Module

@Module
public class MapboxEventExtraHandlerModule(
    public val intent: Intent,
)
