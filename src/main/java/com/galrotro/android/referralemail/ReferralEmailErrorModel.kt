/*
 * Groups emails by error reason and counts the errors the user can fix. A null map or a zero count
 * are the defaults.
 */
package com.galrotro.android.referralemail

data class ReferralEmailErrorModel(
    val errorReasonToEmailMap: Map<String, List<ErrorEmailModel>>? = null,
    val totalFixableErrors: Int = 0
)
