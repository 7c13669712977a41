/*
 * Acts as a zero-argument callback on a SettingsActivity whose result depends on classId: 0 builds
 * the activity component, 1 records an account-settings click and opens the auth destination with
 * a Settings origin, and any other value builds SettingsActivity.Dependencies. Callers get Any
 * back and must cast it.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.di.activity.GalroTroActivityGraph
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserSettingsItemDisplayValue
import com.galrotro.java.tracker.TsmUserSettingsItemClick
import com.galrotro.navigation.utils.ActivitySafeNavigator

// classId selects which of the merged lambda bodies runs
internal class SettingsActivityLambda1(private val activity: SettingsActivity, private val classId: Byte) : (() -> Any)  {
    override operator fun invoke(): Any {
        when (classId.toInt()) {
            0 -> return activity.createActivityComponent()
            1 -> {
                activity.analytics.track(TsmUserSettingsItemClick(TsmEnumUserSettingsItemDisplayValue.ACCOUNT_SETTINGS))
                // The cast throws ClassCastException if the activity's navigator is not an
                // ActivitySafeNavigator.
                val navigator = activity.navigator as ActivitySafeNavigator
                navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Settings))
                // Returning Unit lets this branch fit the () -> Any shape, which
                // SettingsActivityLambda18 casts to () -> Unit for the login click.
                return Unit
            }
            else -> return SettingsActivity.Dependencies((activity.featureHostComponent as GalroTroActivityGraph).featureScopeProvisioning)
        }
    }
}
