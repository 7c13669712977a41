/*
 * Implements HelpCenterNavigator by forwarding to a delegate that can be assigned or replaced at
 * any time.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.HelpCenterNavigator

/**
 * Forwards to [delegate] when one is set.
 */
public class DelegatingHelpCenterNavigator : HelpCenterNavigator {
    /**
     * While this is null, showHelpCenter calls are dropped without effect.
     */
    public var delegate: HelpCenterNavigator? = null

    override fun showHelpCenter(configuration: Configuration) {
        delegate?.showHelpCenter(configuration)
    }
}
