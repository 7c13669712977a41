package com.galrotro.android.payment

import com.galrotro.android.R

/**
 * One field of the billing address entry. [viewIdRes] is the id of the field's view (the root of
 * [layoutRes]), so each field can be found again among the entry's children; [containerRes] and
 * [textRes] are the error container and the text field inside that view.
 */
sealed class BillingEntryFieldType(
    val viewIdRes: Int,
    val layoutRes: Int,
) {
    val containerRes: Int = R.id.sge_billing_field_container
    val textRes: Int = R.id.sge_billing_field_text

    object FirstName : BillingEntryFieldType(R.id.sge_billing_first_name, R.layout.sge_item_billing_first_name)
    object LastName : BillingEntryFieldType(R.id.sge_billing_last_name, R.layout.sge_item_billing_last_name)
    object Country : BillingEntryFieldType(R.id.sge_billing_country, R.layout.sge_item_billing_country)
    object Address1 : BillingEntryFieldType(R.id.sge_billing_address1, R.layout.sge_item_billing_address1)
    object Address2 : BillingEntryFieldType(R.id.sge_billing_address2, R.layout.sge_item_billing_address2)
    object City : BillingEntryFieldType(R.id.sge_billing_city, R.layout.sge_item_billing_city)
    object State : BillingEntryFieldType(R.id.sge_billing_state, R.layout.sge_item_billing_state)
    object Zip : BillingEntryFieldType(R.id.sge_billing_zip, R.layout.sge_item_billing_zip)
}
