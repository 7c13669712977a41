/*
 * Updates SettingsActivity's view-based header from RxJava emissions, chosen by classId: 0 accepts
 * an optional Throwable, ignores it, and switches the header to its logged-out look. Any other
 * value accepts an optional AuthUser, stores it as the current user in the activity state, and
 * shows either the logged-out header for null or the logged-in header filled from that user. Both
 * paths read and clear activity.isFirstSetHeaderState.
 */
package com.galrotro.android.ui.activities

import android.transition.TransitionManager
import android.view.View

import com.galrotro.android.R
import com.galrotro.android.utilities.isAccountComplete
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import io.reactivex.functions.Consumer

// classId 0 shows the logged-out header, any other value shows the given user (or logged-out when null)
internal class SettingsActivityLambda25(private val activity: SettingsActivity,
        private val classId: Byte) : Consumer<Any?> {
    override fun accept(p0: Any?) {
        when (classId.toInt()) {
            0 -> {
                val throwable = p0 as Throwable?
                if (activity.isFirstSetHeaderState.not()) {
                    TransitionManager.beginDelayedTransition(
                            activity.binding.settingsHeaderContainer.headerContainer)
                }
                // Cleared after the check so that any following update, from either branch,
                // animates.
                activity.isFirstSetHeaderState = false
                activity.binding.settingsHeaderContainer.userAlias.visibility = View.GONE
                activity.binding.settingsHeaderContainer.userIdentifier.visibility = View.GONE
                activity.binding.settingsHeaderContainer.user.visibility = View.GONE
                activity.binding.settingsHeaderContainer.headerLoggedInContainer.visibility = View.GONE
                activity.binding.settingsHeaderContainer.headerLoggedOutContainer.visibility = View.VISIBLE
            }
            else -> {
                val authUser = p0 as AuthUser?
                (activity.state as SettingsActivity.SettingsActivityState).currentUser = authUser
                if (authUser == null) {
                    // A null user reuses the logged-out branch through a new instance with id 0,
                    // passing null as the ignored throwable.
                    SettingsActivityLambda25(activity, 0).accept(null)
                } else {
                    if (activity.isFirstSetHeaderState.not()) {
                        TransitionManager.beginDelayedTransition(
                                activity.binding.settingsHeaderContainer.headerContainer)
                    }
                    activity.isFirstSetHeaderState = false
                    activity.binding.settingsHeaderContainer.userAlias.visibility = View.VISIBLE
                    activity.binding.settingsHeaderContainer.userIdentifier.visibility = View.VISIBLE
                    activity.binding.settingsHeaderContainer.user.visibility = View.VISIBLE
                    activity.binding.settingsHeaderContainer.headerLoggedInContainer.visibility = View.VISIBLE
                    activity.binding.settingsHeaderContainer.headerLoggedOutContainer.visibility = View.GONE
                    activity.binding.settingsHeaderContainer.user.setUser(authUser)
                    // Alias text depends on which name parts are present: both names use the
                    // first-and-last format, a first name alone uses the first-name format, and
                    // without a first name the alias is hidden even when a last name exists.
                    if (authUser.firstName.isNotNullOrEmpty()) {
                        if (authUser.lastName.isNotNullOrEmpty()) {
                            activity.binding.settingsHeaderContainer.userAlias.text =
                                    activity.binding.settingsHeaderContainer.userAlias.context.getString(
                                            R.string.sg_settings_name_first_and_last_fmt,
                                            authUser.firstName,
                                            authUser.lastName)
                        } else {
                            activity.binding.settingsHeaderContainer.userAlias.text =
                                    activity.binding.settingsHeaderContainer.userAlias.context.getString(
                                            R.string.sg_settings_name_first_fmt, authUser.firstName)
                        }
                        activity.binding.settingsHeaderContainer.userAlias.visibility = View.VISIBLE
                    } else {
                        activity.binding.settingsHeaderContainer.userAlias.visibility = View.GONE
                    }
                    // Identifier preference: a non-empty username is shown with an @ prefix, so
                    // username abc gives @abc; otherwise a non-empty email is shown; otherwise the
                    // text is set to null.
                    activity.binding.settingsHeaderContainer.userIdentifier.text =
                            if (!authUser.username.isNullOrEmpty()) "@" + authUser.username else if (authUser.email.length > 0) authUser.email else null
                    // The edit button's background shows whether isAccountComplete reports the
                    // account as complete.
                    if (!authUser.isAccountComplete()) {
                        activity.binding.settingsHeaderContainer.accountEdit.setBackgroundResource(
                                R.drawable.settings_edit_incomplete)
                    } else {
                        activity.binding.settingsHeaderContainer.accountEdit.setBackgroundResource(
                                R.drawable.settings_edit_complete)
                    }
                }
            }
        }
    }
}
