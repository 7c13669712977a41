/*
 * One prospect; id keys list rows, and email decides selection and highlighting.
 */
package com.galrotro.android.referralemail

import android.net.Uri

data class ReferralProspectSuggestion(
    val id: Long,
    var email: String,
    val displayName: String?,
    val avatarUri: Uri?
)
