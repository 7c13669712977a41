/*
 * Declares one inject method taking an AuthResetPasswordFragment as its only argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.auth.AuthResetPasswordFragment;

public interface AuthResetPasswordFragmentInjector {
    void inject(AuthResetPasswordFragment fragment);
}
