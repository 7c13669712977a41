/*
 * Declares a single inject method that accepts a VenueFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.venue.view.fragment.VenueFragment;

public interface VenueFragmentInjector {
    void inject(VenueFragment fragment);
}
