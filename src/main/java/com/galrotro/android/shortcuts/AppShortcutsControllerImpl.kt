package com.galrotro.android.shortcuts

import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager

import arrow.core.Option

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import java.util.Arrays

/**
 * Holds what the shortcut steps share: the manager, the update ticks and the latest shortcut for
 * each type.
 */
class AppShortcutsControllerImpl(
    @JvmField val schedulerFactory: AppShortcutSchedulerFactory,
    @JvmField val shortcutProviders: @JvmSuppressWildcards Set<DynamicAppShortcutProvider>,
) : AppShortcutsController {
    /**
     * Must be assigned before the first list reaches setDynamicShortcuts, or lateinit access
     * throws.
     */
    lateinit var shortcutManager: ShortcutManager

    /**
     * The -1 seed means a subscriber gets a tick immediately, before any activity has started.
     */
    @JvmField val shortcutUpdate = BehaviorRelay.createDefault(-1L)

    /**
     * Insertion-ordered: a type keeps its first position even when its shortcut is replaced or
     * becomes empty.
     */
    @JvmField val shortcutMap = LinkedHashMap<DynamicShortcut.Type, Option<ShortcutInfo>>()

    /**
     * Collects the shortcuts of every provider on each update tick. The tick value is not read; it
     * only triggers collection again.
     */
    fun buildListOfShortcuts(update: Long): Observable<DynamicShortcut?> =
        Observable.fromArray(*shortcutProviders.toTypedArray()).flatMap { shortcutProvider ->
            shortcutProvider.dynamicAppShortcut
        }

    /**
     * Keeps the latest shortcut of the type and returns every type's shortcut in map order. Empty
     * Options are left out of the list but keep their slot in the map.
     */
    fun mapToValidShortcuts(next: DynamicShortcut?): List<ShortcutInfo> {
        next as DynamicShortcut
        shortcutMap[next.type] = next.shortcut
        return shortcutMap.values.flatMap { it.orNull()?.let { listOf(it) } ?: emptyList() }
    }

    /**
     * The shortcuts the manager accepts: a dynamic shortcut without a short label is refused with
     * IllegalArgumentException.
     */
    fun validateAllShortcuts(shortcuts: List<ShortcutInfo>): Array<ShortcutInfo> =
        shortcuts.filter { it.shortLabel != null }.toTypedArray()

    /**
     * True only when both arrays hold the same non-null short labels in the same order. Intents,
     * icons and ids are not compared, so a change to those alone counts as equal.
     */
    fun compareNewListOfShortcuts(previous: Array<ShortcutInfo>, next: Array<ShortcutInfo>): Boolean =
        Arrays.equals(getLabels(previous), getLabels(next))

    /**
     * The list the manager takes; its order ranks the shortcuts.
     */
    fun tagShortcuts(shortcuts: Array<ShortcutInfo>): List<ShortcutInfo> = shortcuts.toList()

    /**
     * This replaces the whole dynamic set, so the list has to carry every type, not just the one
     * that changed.
     */
    fun updateShortcuts(shortcutList: List<ShortcutInfo>) {
        shortcutManager.setDynamicShortcuts(shortcutList)
    }

    companion object {
        @JvmStatic
        fun getLabels(infos: Array<ShortcutInfo>): Array<CharSequence> = infos.mapNotNull { it.shortLabel }.toTypedArray()
    }
}
