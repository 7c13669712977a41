package com.galrotro.parties.view

/**
 * Fragment-result keys of the party management screens: the request key a screen publishes under
 * and the bundle keys of its result.
 */
public object PartiesManagementRequestKey {
    /**
     * Published by the remove-guests screen after guests were removed.
     */
    public const val REMOVE_GUESTS: String = "parties_management_remove_guests"

    /**
     * The customer ids of the removed guests, as a LongArray.
     */
    public const val RESULT_REMOVED_GUEST_CUSTOMER_IDS: String = "result_removed_guest_customer_ids"
}
