/*
 * Declares a single inject method that accepts an AboutFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.about.AboutFragment;

public interface AboutFragmentInjector {
    void inject(AboutFragment fragment);
}
