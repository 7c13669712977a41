package com.galrotro.android.shortcuts

import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager

import arrow.core.Option

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Holds what the shortcut lambdas share: the manager, the update ticks and the latest shortcut for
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

    companion object {
        @JvmStatic
        fun getLabels(infos: Array<ShortcutInfo>): Array<CharSequence> = infos.mapNotNull { it.shortLabel }.toTypedArray()
    }
}
