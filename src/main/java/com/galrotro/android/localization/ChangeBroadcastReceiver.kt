/*
 * On each locale change broadcast, re-reads a value from newValueEmitter and passes it, possibly
 * null, to every listener registered through registry.
 */
package com.galrotro.android.localization

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class ChangeBroadcastReceiver<T : Any>(private val newValueEmitter: () -> T?) : BroadcastReceiver() {
    val filter: IntentFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
    var listeners: List<LocalizationChangeListener<T>>
    val registry: LocalizationChangeRegistry<T> = object : LocalizationChangeRegistry<T> {
        override fun register(listener: LocalizationChangeListener<T>) {
            // Each registration builds a new list, so a delivery already in progress keeps its old
            // snapshot, and duplicates are kept.
            listeners = listeners + listener
        }
    }

    init {
        listeners = listOf()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val newValue = newValueEmitter.invoke()
        listeners.forEach {
            it.onChanged(value = newValue)
        }
    }
}
