/*
 * Opens support contact methods from a SettingsActivity. A call method is passed to
 * FeedbackUtilities with its raw phone number. An email method starts the intent that
 * ContactSupportUtils builds from its address, subject and body. Neither has any effect until an
 * activity is assigned.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.android.utilities.FeedbackUtilities
import com.galrotro.java.tracker.ActionTracker

public class SettingsActivitySupportInfoNavigator(
    public val analytics: ActionTracker,
    schedulerFactory: RxSchedulerFactory2,
    public val crashReporter: CrashReporter,
) : SupportInfoNavigator {
    /**
     * Until this is set, or after it is cleared to null, both methods do nothing.
     */
    public var activity: SettingsActivity? = null

    /**
     * The call-open analytics event is tracked only in the success callback. Failures go to
     * crashReporter and are not tracked.
     */
    override fun openCallContactMethod(method: ContactMethod.CallContactMethod) {
        activity?.let { activity ->
            FeedbackUtilities.launchPhoneIntent(
                context = activity,
                uri = method.phoneNumber.rawValue,
                onSuccess = {
                    analytics.track(
                        GlobalSupportInfoSdkAnalyticsEvents.MenuSettings.SupportInfoCallOpen,
                    )
                },
                onFailure = { error ->
                    crashReporter.logException(error)
                },
            )
        }
    }

    override fun openEmailContactMethod(method: ContactMethod.EmailContactMethod) {
        activity?.startActivity(
            ContactSupportUtils.emailIntent(
                email = method.emailAddress,
                subject = method.subject,
                body = method.body,
            ),
        )
    }
}
