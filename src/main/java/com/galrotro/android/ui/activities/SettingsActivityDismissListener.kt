/*
 * Pops the settings activity's fragment back stack when the contact support fragment reports that
 * it was dismissed.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.support.ui.ContactSupportFragment

class SettingsActivityDismissListener(
  private val activity: SettingsActivity
) : ContactSupportFragment.Listener {
  override fun onDismiss() {
    activity.supportFragmentManager.popBackStack()
  }
}
