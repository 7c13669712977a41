/*
 * Callbacks that a row sends upward: deletions, edits, and the email turning invalid or valid
 * again.
 */
package com.galrotro.android.referralemail

interface ErrorRowListener {
    fun onDeleteClicked(errorReason: String, emailAddress: String)
    fun onUserEntersInvalidEmail()
    fun onUserEntersValidEmail()

    fun onEmailAddressEdited(errorReason: String, oldEmailAddress: String, newEmailAddress: String)
}
