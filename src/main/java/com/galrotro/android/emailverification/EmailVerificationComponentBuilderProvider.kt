/*
 * Source of email verification subcomponent builders; the host delegate casts the activity's
 * component to it.
 */
package com.galrotro.android.emailverification

interface EmailVerificationComponentBuilderProvider {
    fun newEmailVerificationComponentBuilder(): EmailVerificationComponent.Builder
}
