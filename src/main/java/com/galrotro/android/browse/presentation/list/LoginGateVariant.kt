package com.galrotro.android.browse.presentation.list

/**
 * Copy of the login gate shown over a list that needs sign-in: the just-announced wording, the
 * generic wording, or only the call to action with the (optionally named) generic message.
 */
enum class LoginGateVariant {
    JustAnnounced,
    Generic,
    CtaOnly,
}
