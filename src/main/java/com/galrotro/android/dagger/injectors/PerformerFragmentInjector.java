/*
 * Declares a single inject method accepting a PerformerFragment from the performer package.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.performer.view.fragment.PerformerFragment;

public interface PerformerFragmentInjector {
    void inject(PerformerFragment fragment);
}
