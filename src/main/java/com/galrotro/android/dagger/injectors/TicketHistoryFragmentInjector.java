/*
 * Declares one inject method taking a TicketHistoryFragment as its sole argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.TicketHistoryFragment;

public interface TicketHistoryFragmentInjector {
    void inject(TicketHistoryFragment fragment);
}
