/*
 * Declares one analytics hook that receives the support origin, the full list of offered contact
 * methods and the method that was clicked.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin

interface SupportSelectContactMethodAnalytics {
    fun onSupportClickContactMethod(
        origin: SupportOrigin,
        allAvailableContactMethods: List<ContactMethod>,
        clickedContactMethod: ContactMethod
    )
}
