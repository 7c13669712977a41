/*
 * Abstract Dagger module; neither its body nor its companion object declares any bindings.
 */
package com.galrotro.android.shortcuts

import dagger.Module

@Module
abstract class BaseAppShortcutsModule {

    companion object {
    }
}
