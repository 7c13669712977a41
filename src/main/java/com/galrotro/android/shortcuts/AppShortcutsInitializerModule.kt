/*
 * Dagger module object whose body declares no bindings or provider methods.
 */
package com.galrotro.android.shortcuts

import dagger.Module

@Module
object AppShortcutsInitializerModule
