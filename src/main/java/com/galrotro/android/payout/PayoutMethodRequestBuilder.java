/*
 * Mutable holder for the payout form's entries, kept as public fields that
 * PayoutMethodBuilderDataValidator reads directly.
 */
package com.galrotro.android.payout;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public final class PayoutMethodRequestBuilder {

    public String email;
    public String firstName;
    public String lastName;
    public Date dateOfBirth;
    public String phone;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String postalCode;
    public String bankAccountNumber;
    public String bankRoutingNumber;
    public String venmoEmailAddress;
    public String venmoPhoneNumber;
    public final PayoutMethodBuilderDataValidator validator;

    public PayoutMethodRequestBuilder(PayoutMethodBuilderDataValidator validator) {this.validator = validator;
    }

    public final PayoutMethodRequestBuilder dateOfBirth(Date dob) {
        // A null date leaves the earlier value in place. Otherwise a copy is stored, so later
        // changes to the caller's Date don't reach the builder.
        if (dob != null) {
            this.dateOfBirth = new Date(dob.getTime());
        }

        return this;
    }
}
