/*
 * Declares the two ways the support screen hands off a chosen contact method: email or call.
 */
package com.galrotro.android.support

import com.galrotro.android.support.platform.ContactMethod

public interface SupportInfoNavigator {
    public fun openEmailContactMethod(method: ContactMethod.EmailContactMethod)
    public fun openCallContactMethod(method: ContactMethod.CallContactMethod)
}
