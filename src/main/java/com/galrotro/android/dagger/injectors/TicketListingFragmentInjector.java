/*
 * Declares a single inject method that accepts a TicketListingFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.TicketListingFragment;

public interface TicketListingFragmentInjector {
    void inject(TicketListingFragment fragment);
}
