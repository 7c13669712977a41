/*
 * Holds the email addresses, phone numbers and user records through which a transfer may reach one
 * person. All three lists are fixed at construction and are never null, so callers can iterate
 * them without checks.
 */
package com.galrotro.android.social;

import com.galrotro.api.model.SgUser;

import java.util.Collections;
import java.util.List;

public final class PotentialTransferTarget {
    public final List<String> emails;
    public final List<String> phones;
    public final List<SgUser> users;

    /**
     * Null lists are stored as empty lists; others are wrapped as unmodifiable views.
     */
    public PotentialTransferTarget(List<String> emails, List<String> phones, List<SgUser> users) {
        // unmodifiableList wraps the caller's list without copying it, so later changes the caller
        // makes to that list still show through here.
        this.emails = (emails == null) ? Collections.<String>emptyList() : Collections.unmodifiableList(emails);
        this.phones = (phones == null) ? Collections.<String>emptyList() : Collections.unmodifiableList(phones);
        this.users = (users == null) ? Collections.<SgUser>emptyList() : Collections.unmodifiableList(users);
    }
}
