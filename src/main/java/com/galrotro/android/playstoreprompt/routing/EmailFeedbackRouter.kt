package com.galrotro.android.playstoreprompt.routing

import com.galrotro.domain.common.identifier.EmailAddress

/**
 * Fixed recipient addresses for email feedback. The object holds no logic.
 */
internal object EmailFeedbackRouter {
    internal val GENERIC_FEEDBACK_EMAIL = EmailAddress("feedback@company.example")
    internal val APP_FEEDBACK_EMAIL = EmailAddress("app-support@company.example")
}
