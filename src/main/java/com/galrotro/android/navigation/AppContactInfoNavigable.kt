/*
 * Opens the add-contact-details screen for a result, prefilled with an email, a phone number and a
 * list of Parcelable errors. navigateToAddContactInfo posts a block to the Activity queue that
 * builds the Intent through getContactInfoIntent and starts it with request code 1078, which the
 * receiving screen must match.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.galrotro.android.ui.activities.ContactDetailsAddActivity
import com.galrotro.contract.navigation.ContactInfoNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import java.util.ArrayList

class AppContactInfoNavigable(
    private val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
) : ContactInfoNavigable {
    override fun navigateToAddContactInfo(
        fragment: Fragment?,
        email: String?,
        phone: String?,
        errors: Collection<Parcelable>
    ) {
        activityNavigationQueue.post { activity ->
            val intent = getContactInfoIntent(activity, email, phone, errors)

            // Launch from the fragment when given so it receives the result
            val requestCode = 1078
            // The elvis branch runs only when fragment is null, because the fragment call
            // otherwise yields Unit rather than null.
            fragment?.startActivityForResult(intent, requestCode)
                ?: activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getContactInfoIntent(
        activity: Activity,
        email: String?,
        phone: String?,
        errors: Collection<Parcelable>,
    ): Intent {
        val intent = Intent(activity, ContactDetailsAddActivity::class.java)
        intent.putExtra("com.galrotro.android.extraKeys.EMAIL", email)
        intent.putExtra("com.galrotro.android.extraKeys.PHONE", phone)
        // The extra needs an ArrayList, so the collection is copied; an empty collection gives an
        // empty list.
        intent.putParcelableArrayListExtra("com.galrotro.android.extraKeys.ERRORS", ArrayList(errors))
        return intent
    }
}
