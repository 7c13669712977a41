/*
 * Empty abstract Dagger provider type that declares no members of its own.
 */
package com.galrotro.android.shortcuts;

import dagger.internal.Provider;

public abstract class BaseAppShortcutsModule_Companion_ProvidesUpcomingTicketsDynamicAppShortcutFactory implements Provider {
}
