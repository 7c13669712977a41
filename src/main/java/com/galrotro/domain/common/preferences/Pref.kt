/*
 * Base for SharedPreferences-backed property delegates: subclasses read their key directly and
 * send every write through edit, which chooses synchronous commit or asynchronous apply from the
 * constructor flag.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("VariableNaming", "detekt:PrivatePropertyName")
public abstract class Pref<T>(private val commitImmediately: Boolean, public val onEdited: ((T) -> Unit)?) :
    ReadWriteProperty<Any?, T> {
    public fun edit(
        preferences: SharedPreferences,
        block: (SharedPreferences.Editor) -> SharedPreferences.Editor,
    ) {
        val editor = preferences.edit()
        // The block must return the editor it changed, because the returned editor is the one that
        // gets saved.
        val newEditor = block(editor)
        if (commitImmediately) {
            newEditor.commit()
        } else {
            newEditor.apply()
        }
    }

    public abstract override fun getValue(thisRef: Any?, property: KProperty<*>): T

    public abstract override fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
}
