package com.galrotro.android.shortcuts

import android.content.pm.ShortcutInfo

import io.reactivex.Observable

class AppShortcutsControllerImplLambda0(val impl: AppShortcutsControllerImpl, val classId: Byte) :
    (Any?) -> Any? {
    /**
     * Picks the branch by classId; 0 and 1 are fixed, and any other id runs the per-type merge.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {

            // Collects the shortcuts of every provider on each update tick
            0 -> {
                // The tick value is not read; it only triggers collection again.
                p1 as Long
                return Observable.fromArray(*impl.shortcutProviders.toTypedArray()).flatMap { shortcutProvider ->
                    shortcutProvider.dynamicAppShortcut
                }
            }

            1 -> {
                val shortcutList = p1 as List<ShortcutInfo>
                // This replaces the whole dynamic set, so the list has to carry every type, not
                // just the one that changed.
                impl.shortcutManager.setDynamicShortcuts(shortcutList)
                return Unit
            }

            else -> {
                val next: DynamicShortcut = p1 as DynamicShortcut

                impl.shortcutMap[next.type] = next.shortcut
                // Empty Options are left out of the list but keep their slot in the map.
                return impl.shortcutMap.values.flatMap { it.orNull()?.let { listOf(it) } ?: emptyList() }
            }
        }
    }
}
