/*
 * Dagger module that holds a callback which accepts any nullable value.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
public class StartEventScreenModule(
    public val startEventScreen: (any: Any?) -> Unit,
)
