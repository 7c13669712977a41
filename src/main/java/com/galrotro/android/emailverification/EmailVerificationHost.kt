/*
 * Exposes the email verification subcomponent; the view model factory casts the activity to it.
 */
package com.galrotro.android.emailverification

interface EmailVerificationHost {
    val emailVerificationComponent: EmailVerificationComponent
}
