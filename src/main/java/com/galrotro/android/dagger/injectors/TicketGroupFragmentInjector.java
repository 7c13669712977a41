/*
 * Declares one inject method taking a TicketGroupFragment as its sole argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.TicketGroupFragment;

public interface TicketGroupFragmentInjector {
    void inject(TicketGroupFragment fragment);
}
