/*
 * One email address listed under an error reason, and whether its row can be edited and deleted.
 */
package com.galrotro.android.referralemail

data class ErrorEmailModel(
    var emailAddress: String,
    val showDeleteButton: Boolean
)
