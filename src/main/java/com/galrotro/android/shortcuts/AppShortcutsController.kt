/*
 * Interface with no members; the initializer casts it to AppShortcutsControllerImpl.
 */
package com.galrotro.android.shortcuts

interface AppShortcutsController
