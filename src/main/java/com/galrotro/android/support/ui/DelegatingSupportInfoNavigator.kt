/*
 * Implements SupportInfoNavigator by forwarding call and email requests to a delegate that can be
 * assigned or replaced at any time.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod

/**
 * Forwards to [delegate] when one is set.
 */
public class DelegatingSupportInfoNavigator : SupportInfoNavigator {
    /**
     * While this is null, both open methods return without doing anything.
     */
    public var delegate: SupportInfoNavigator? = null

    override fun openCallContactMethod(method: ContactMethod.CallContactMethod) {
        delegate?.openCallContactMethod(method)
    }

    override fun openEmailContactMethod(method: ContactMethod.EmailContactMethod) {
        delegate?.openEmailContactMethod(method)
    }
}
