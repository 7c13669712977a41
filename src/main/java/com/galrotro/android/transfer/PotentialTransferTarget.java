/*
 * Holds the emails, phones and users that a transfer may be sent to, exposed as read-only lists.
 * Each null argument becomes an empty list, so no field is ever null. Non-null lists are wrapped
 * as views rather than copied, so later changes to the caller's ArrayList show through.
 */
package com.galrotro.android.transfer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PotentialTransferTarget {
    public final List emails;
    public final List phones;
    public final List users;

    public PotentialTransferTarget(ArrayList emails, ArrayList phones, ArrayList users) {
        List emptyList;
        List emptyList2;
        List emptyList3;
        if (emails != null) {
            emptyList = Collections.unmodifiableList(emails);
        } else {
            emptyList = Collections.emptyList();
        }
        this.emails = emptyList;
        if (phones != null) {
            emptyList2 = Collections.unmodifiableList(phones);
        } else {
            emptyList2 = Collections.emptyList();
        }
        this.phones = emptyList2;
        if (users != null) {
            emptyList3 = Collections.unmodifiableList(users);
        } else {
            emptyList3 = Collections.emptyList();
        }
        this.users = emptyList3;
    }
}
