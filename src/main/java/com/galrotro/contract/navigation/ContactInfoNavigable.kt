package com.galrotro.contract.navigation

import android.content.Intent
import android.os.Parcelable
import android.app.Activity
import androidx.fragment.app.Fragment

interface ContactInfoNavigable {
    /**
     * Opens the contact details screen for a result, from the fragment when given (the legacy
     * checkout fragment) so it receives the result, else from the activity.
     */
    fun navigateToAddContactInfo(
        fragment: Fragment?,
        email: String?,
        phone: String?,
        errors: Collection<Parcelable>,
    )

    /**
     * The intent that opens the contact details screen prefilled with email and phone, showing
     * errors; the Arch2 checkout launches it through its result contract.
     */
    fun getContactInfoIntent(
        activity: Activity,
        email: String?,
        phone: String?,
        errors: Collection<Parcelable>,
    ): Intent
}
