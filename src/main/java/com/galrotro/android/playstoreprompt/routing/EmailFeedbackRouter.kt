package com.galrotro.android.playstoreprompt.routing

import android.content.Context
import android.content.Intent
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.domain.common.identifier.EmailAddress

/**
 * Fixed recipient addresses for email feedback, and the chooser that sends such an email.
 */
internal object EmailFeedbackRouter {
    internal val GENERIC_FEEDBACK_EMAIL = EmailAddress("feedback@company.example")
    internal val APP_FEEDBACK_EMAIL = EmailAddress("app-support@company.example")

    /**
     * Opens a chooser titled [chooserTitle] over an email draft to [emailAddress] with [subject]
     * and [body] filled in.
     */
    @JvmStatic
    fun launchEmailIntent(
        emailAddress: EmailAddress,
        body: String,
        subject: String,
        chooserTitle: String,
        context: Context,
    ) {
        val intent = ContactSupportUtils.emailIntent(emailAddress, subject, body)
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
