/*
 * Wraps a contact as a UserViewModel with a display name and an image URI. It derives first and
 * last names from the name, orders models by name, and builds transfer targets from the contact's
 * emails and phones. It is Parcelable: writeToParcel and the Parcel constructor must keep the same
 * field order (name, then contact, then image URI), and CREATOR reads through that constructor.
 * equals and hashCode both use all three fields.
 */
package com.galrotro.android.social;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galrotro.android.social.contacts.Contact;
import com.galrotro.android.transfer.PotentialTransferTarget;
import com.galrotro.android.transfer.UserViewModel;

import java.util.Objects;

public final class ContactUserViewModel implements UserViewModel {
    public static final Parcelable.Creator<ContactUserViewModel> CREATOR = new ContactUserViewModel$1();
    public final Contact contact;
    public final Uri imageUri;
    public final String name;

    public ContactUserViewModel(String name, Contact contact, Uri imageUri) {
        this.name = name;
        this.contact = contact;
        this.imageUri = imageUri;
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing either order alone corrupts
     * restored objects.
     */
    public ContactUserViewModel(Parcel parcel) {
        this.name = parcel.readString();
        this.contact = (Contact) parcel.readParcelable(Contact.class.getClassLoader());
        this.imageUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public final int compareTo(UserViewModel other) {
        // Compares this name with the other's displayName by String.compareTo, which is
        // case-sensitive; a null name here throws NullPointerException.
        return this.name.compareTo(((UserViewModel) other).displayName());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String displayName() {
        return this.name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactUserViewModel)) {
            return false;
        }
        ContactUserViewModel contactUserViewModel = (ContactUserViewModel) other;
        return Objects.equals(this.name, contactUserViewModel.name) && Objects.equals(this.contact, contactUserViewModel.contact) && Objects.equals(this.imageUri, contactUserViewModel.imageUri);
    }

    @Override
    public final String getDefaultPhoto() {
        // A null imageUri makes this throw NullPointerException.
        return this.imageUri.toString();
    }

    @Override
    public final String getFirstName() {
        String name = this.name;
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Splits on each single whitespace character, so "Ann Lee" gives [Ann, Lee] and returns
        // Ann; a one-word name such as "Ann" is returned whole.
        String[] split = name.split("\\s");
        return split.length > 1 ? split[0] : name;
    }

    @Override
    public final String getLastName() {
        String name = this.name;
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String[] split = name.split("\\s");
        // A one-word name like "Ann" has no last name; "Ann B Lee" returns the last token, Lee.
        if (split.length <= 1) {
            return null;
        }
        return split[split.length - 1];
    }

    public final int hashCode() {
        String name = this.name;
        // Combines the three field hashes with multiplier 31, using 0 for nulls, so objects equal
        // under equals share a hash.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        Contact contact = this.contact;
        int hashCode2 = (hashCode + (contact != null ? contact.hashCode() : 0)) * 31;
        Uri imageUri = this.imageUri;
        return hashCode2 + (imageUri != null ? imageUri.hashCode() : 0);
    }

    public final String toString() {
        return "ContactUserViewModel{name='" + this.name + "', contact=" + this.contact + ", imageUri=" + this.imageUri + '}';
    }

    @Override
    public final PotentialTransferTarget transferTargets() {
        Contact contact = this.contact;
        // Users are passed as null, which PotentialTransferTarget turns into an empty list; a null
        // contact throws here.
        return new PotentialTransferTarget(contact.getEmails(), contact.getPhones(), null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeParcelable(this.contact, flags);
        parcel.writeParcelable(this.imageUri, 0);
    }
}
