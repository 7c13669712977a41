/*
 * Provides a memberless AppShortcutSchedulerFactory, a new object on each call.
 */
package com.galrotro.android.shortcuts

public object AppShortcutsModule {
  fun provideAppShortCutFactory(): AppShortcutSchedulerFactory = object : AppShortcutSchedulerFactory {}
}
