/*
 * A settings item locked to the normal style: its clicks run handleOPlusClicks, and checkChanges
 * does nothing, so subclasses supply only the two handlers.
 */
package com.galrotro.android.settings

import io.reactivex.functions.Action

abstract class NotificationSettingsItem : SettingsItem() {
    final override val style: SettingsItemStyle = SettingsItemStyle.NORMAL

    abstract fun handleOPlusClicks()
    abstract fun handlePreOToggles(checked: Boolean)

    final override fun clicks(): Action = Action { handleOPlusClicks() }

    final override fun checkChanges() { /* Empty */
    }
}
