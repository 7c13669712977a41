/*
 * Declares a single inject method that accepts a TicketGroupsFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.TicketGroupsFragment;

public interface TicketGroupsFragmentInjector {
    void inject(TicketGroupsFragment fragment);
}
