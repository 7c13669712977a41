/*
 * Declares a single inject method that accepts an AuthLoginFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.auth.AuthLoginFragment;

public interface AuthLoginFragmentInjector {
    void inject(AuthLoginFragment fragment);
}
