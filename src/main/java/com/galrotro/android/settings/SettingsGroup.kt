/*
 * Base for a settings group in which every property defaults to null, empty or NORMAL, so
 * subclasses override only what they need.
 */
package com.galrotro.android.settings

import android.graphics.drawable.Drawable
import io.reactivex.functions.Action

abstract class SettingsGroup {
    open val title: String? = null
    open val iconUrl: String? = null
    open val icon: Drawable? = null
    open val style: SettingsGroupStyle = SettingsGroupStyle.NORMAL
    open val items: List<*> = emptyList<Any>()
    open val bodyText: String? = null
    /**
     * The default Action does nothing when run.
     */
    open fun clicks(): Action = io.reactivex.functions.Action {}

    enum class SettingsGroupStyle {
        NORMAL,
        CONNECT,
        NAG,
        ICONIFIED,
        PROMPT,
    }
}
