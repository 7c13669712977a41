/*
 * Injects ContactSupportFragment using two parents: the support-info navigator comes from the
 * enclosing day-of-event activity component, and analytics comes from the root component.
 */
package com.galrotro.android.dagger

import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.support.ui.ContactSupportFragmentComponent

  internal class ContactSupportFragmentComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
  ) : ContactSupportFragmentComponent {
    override fun inject(contactSupportFragment: ContactSupportFragment) {
      // The provider's result is cast to SupportInfoNavigator, so a binding of any other type
      // fails here with ClassCastException.
      contactSupportFragment.supportInfoNavigator =
          dayOfEventActivityComponentImpl.provideSupportInfoNavigatorProvider.get() as com.galrotro.android.support.SupportInfoNavigator
      contactSupportFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    }
  }
