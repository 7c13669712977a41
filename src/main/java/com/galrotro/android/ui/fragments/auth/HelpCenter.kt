package com.galrotro.android.ui.fragments.auth

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.ui.GalroTroHelpCenterActivity

/**
 * Help center pages the sign-in screens link to: each opens the help center, with its contact
 * support configured under the page's title, from the fragment that asks.
 */
object HelpCenter {

    fun intentFor2FABackupCode(context: Context?): HelpCenterIntent = HelpCenterIntent(
        Intent(context!!, GalroTroHelpCenterActivity::class.java).putExtra(
            GalroTroHelpCenterActivity.INTENT_KEY_CONTACT_METHOD_CONFIG,
            Configuration.OnlyOrigin(SupportOrigin.SETTINGS, context.getString(R.string.navigation_backup_labs), emptyList()),
        )
    )

    class HelpCenterIntent(val intent: Intent) {
        fun startActivity(fragment: Fragment) = fragment.startActivity(intent)
    }
}
