/*
 * Declares one inject method taking an AuthLandingFragment as its sole argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.auth.AuthLandingFragment;

public interface AuthLandingFragmentInjector {
    void inject(AuthLandingFragment fragment);
}
