/*
 * Base for a settings row where only title is required; the other members default to no
 * description or image, no chevron, normal style, unchecked, and a click action that does nothing.
 */
package com.galrotro.android.settings

import io.reactivex.functions.Action

abstract class SettingsItem {
    abstract val title: String
    open val description: String? = null
    open val image: Image? = null
    open val showChevron: Boolean = false
    open val style: SettingsItemStyle = SettingsItemStyle.NORMAL
    val isEnabled: Boolean = true

    open fun isChecked(): Boolean = false

    open fun clicks(): Action = Action {
        /* Empty */
    }

    open fun checkChanges() {
        /* Empty */
    }
}
