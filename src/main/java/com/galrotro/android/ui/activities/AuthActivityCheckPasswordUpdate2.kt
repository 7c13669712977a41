package com.galrotro.android.ui.activities

import android.content.Intent
import android.net.Uri

class AuthActivityCheckPasswordUpdate2(private val authActivity: AuthActivity) : Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
        val intent = Intent(authActivity, AuthDeeplinkActivity::class.java)
        intent.data = it
        // Set before launching, so the flag already holds when result 555 returns.
        authActivity.state.isUpdatePswd = true
        authActivity.startActivityForResult(intent, 555)
    }
}
