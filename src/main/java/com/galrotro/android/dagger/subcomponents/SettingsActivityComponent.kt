/*
 * Gathers the settings activity's injection with the fragment injectors it inherits in one object.
 * These cover the contact support category, method and main screens, payout methods, the account
 * manager loading fragment, the authenticated redirector and the location picker. Its Factory
 * needs only a CustomTabsControllerModule. Once that one component exists, the activity and any of
 * these fragments can be injected from it.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dagger.injectors.LocationPickerFragmentInjector
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.settings.view.AccountManagerLoadingFragment
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponentProvider
import com.galrotro.android.ui.activities.SettingsActivity

interface SettingsActivityComponent :
    ContactSupportSelectCategoryComponentProvider,
    ContactSupportSelectCategoryFragmentComponentProvider,
    LocationPickerFragmentInjector,
    PayoutMethodFragment.Injector,
    AccountManagerLoadingFragment.Injector,
    ContactSupportFragment.Injector,
    com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.Injector,
    AuthenticatedRedirectorFragment.Injector {

    fun inject(activity: SettingsActivity)

    interface Factory {
        // The same CustomTabsControllerModule type is also passed to the event host and GA event
        // instance factories.
        fun create(
            customTabsControllerModule: CustomTabsControllerModule
        ): SettingsActivityComponent
    }
}
