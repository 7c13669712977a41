/*
 * When invoked with the application, this registers a callback with the upgrade manager that marks
 * the terms prompt as due to be shown.
 */
package com.galrotro.android.discovery

import android.app.Application
import com.galrotro.android.AppUpgradeManager
import com.galrotro.android.contract.initializable.AppInitializable

internal class TermsAndConditionsAppInitializable(
    private val appUpgradeManager: AppUpgradeManager,
    private val preferences: TermsAndConditionsPromptPreferences,
) : AppInitializable {

    override fun invoke(application: Application) {
        // Both upgrade arguments are ignored; the only effect is setting the should-show
        // preference.
        appUpgradeManager.runEveryUpgrade { _, _ ->
            preferences.setShouldShowTermsAndConditionsPrompt()
        }
    }
}
