/*
 * Exposes a stream of nullable DynamicShortcut values for dynamic shortcuts.
 */
package com.galrotro.android.shortcuts

import io.reactivex.Observable

public interface DynamicAppShortcutProvider {
  public val dynamicAppShortcut: Observable<DynamicShortcut?>
}
