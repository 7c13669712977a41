/*
 * Marker interface with no members; AppShortcutsModule supplies an empty implementation.
 */
package com.galrotro.android.shortcuts

interface AppShortcutSchedulerFactory
