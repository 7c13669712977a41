package com.galrotro.android.ui.activities

import android.content.Intent
import android.net.Uri

class AuthActivityCheckPasswordUpdate1(private val authActivity: AuthActivity) : Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
        val intent = Intent(authActivity, ChangePasswordActivity::class.java)
        intent.data = it
        // Set before launching, so the flag already holds when result 556 returns.
        authActivity.state.isUpdatePswd = true
        authActivity.startActivityForResult(intent, 556)
    }
}
