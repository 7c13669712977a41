/*
 * Declares an injection entry point for ListeningSuggestionsOnboardingActivity. By extending two
 * fragment injector interfaces, it also carries whatever inject methods those interfaces declare.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.dagger.injectors.ListeningSuggestionsOnboardingFragmentInjector;
import com.galrotro.android.dagger.injectors.ListeningSuggestionsSpotifyOnboardingFragmentInjector;
import com.galrotro.android.ui.activities.ListeningSuggestionsOnboardingActivity;

public interface ListeningSuggestionsOnboardingActivityComponent extends ListeningSuggestionsOnboardingFragmentInjector, ListeningSuggestionsSpotifyOnboardingFragmentInjector {

  void inject(ListeningSuggestionsOnboardingActivity activity);
}
