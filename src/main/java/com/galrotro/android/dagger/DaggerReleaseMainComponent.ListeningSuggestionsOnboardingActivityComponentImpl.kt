package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.ListeningSuggestionsOnboardingActivityComponent
import com.galrotro.android.ui.activities.ListeningSuggestionsOnboardingActivity
import com.galrotro.android.ui.activities.ListeningSuggestionsOnboardingActivity_MembersInjector
import com.galrotro.android.ui.fragments.ListeningSuggestionsOnboardingFragment
import com.galrotro.android.ui.fragments.ListeningSuggestionsSpotifyOnboardingFragment

  /**
   * The activity gets the base fields and its own onboarding; the two onboarding fragments inject
   * nothing.
   */
  internal class ListeningSuggestionsOnboardingActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ListeningSuggestionsOnboardingActivityComponent {
    override fun inject(activity: ListeningSuggestionsOnboardingActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      // The screen's own onboarding field is package-private, so its generated injector sets it.
      ListeningSuggestionsOnboardingActivity_MembersInjector.create(
        { activity.sevenpackClient },
        releaseMainComponentImpl.provideOnboardingProvider,
      ).injectMembers(activity)
    }

    override fun inject(fragment: ListeningSuggestionsOnboardingFragment) {
    }

    override fun inject(fragment: ListeningSuggestionsSpotifyOnboardingFragment) {
    }
  }
