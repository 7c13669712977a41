/*
 * Declares a single inject method that accepts a NoUiFacebookAuthFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.NoUiFacebookAuthFragment;

public interface NoUiFacebookAuthFragmentInjector {
    void inject(NoUiFacebookAuthFragment fragment);
}
