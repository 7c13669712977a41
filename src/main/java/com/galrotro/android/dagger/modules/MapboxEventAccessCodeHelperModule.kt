/*
 * Dagger module that carries a nullable activity and a listener as public constructor values, with
 * no provider methods.
 */
package com.galrotro.android.dagger.modules

import androidx.activity.ComponentActivity
import com.galrotro.android.event.ui.MapboxUiEventFragmentAccessCodeHelperListener
import dagger.Module

@Module
public class MapboxEventAccessCodeHelperModule(
    public val activity: ComponentActivity?,
    public val listener: MapboxUiEventFragmentAccessCodeHelperListener,
)
