/*
 * Declares one inject method whose only parameter is a
 * ListeningSuggestionsSpotifyOnboardingFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.ListeningSuggestionsSpotifyOnboardingFragment;

public interface ListeningSuggestionsSpotifyOnboardingFragmentInjector {
    void inject(ListeningSuggestionsSpotifyOnboardingFragment fragment);
}
