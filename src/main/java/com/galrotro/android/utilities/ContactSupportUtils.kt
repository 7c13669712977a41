package com.galrotro.android.utilities

import android.content.Intent
import android.net.Uri
import com.galrotro.domain.common.identifier.EmailAddress

/**
 * Intents for the support contact methods.
 */
object ContactSupportUtils {

    /**
     * An email draft to [email] in the user's mail app, with [subject] and [body] filled in when
     * given. Only mail apps answer a mailto: SENDTO intent.
     */
    @JvmStatic
    fun emailIntent(email: EmailAddress, subject: String?, body: String?): Intent {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email.rawValue))
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        return intent
    }
}
