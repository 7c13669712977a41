/*
 * Declares a single inject method that accepts an AuthSignupFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.auth.AuthSignupFragment;

public interface AuthSignupFragmentInjector {
    void inject(AuthSignupFragment fragment);
}
