/*
 * Declares a single inject method that accepts a ListeningSuggestionsOnboardingFragment instance
 * as its argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.ListeningSuggestionsOnboardingFragment;

public interface ListeningSuggestionsOnboardingFragmentInjector {
    void inject(ListeningSuggestionsOnboardingFragment fragment);
}
