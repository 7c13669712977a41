/*
 * Declares one inject method taking a DiscoveryFilterFragment as its sole argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.DiscoveryFilterFragment;

public interface DiscoveryFilterFragmentInjector {
    void inject(DiscoveryFilterFragment fragment);
}
