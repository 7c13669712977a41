/*
 * Declares an empty contract and a nested Impl that adds nothing.
 */
package com.galrotro.android.sellactivitylist.core.logic

interface IsListingEditableInAppLogic {

    class Impl : IsListingEditableInAppLogic
}
