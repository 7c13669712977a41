/*
 * Holds one address-book entry (id, name, optional photo Uri, phone and email lists). It orders
 * entries by name, treats two entries as equal only when every field matches, and travels between
 * Android components as a Parcelable.
 */
package com.galrotro.android.social.contacts

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class Contact : Comparable<Contact>, Parcelable {
    var id: Long = 0
    var imageUri: Uri? = null
    var name: String? = null
    var phones = ArrayList<String>()
    var emails = ArrayList<String>()

    override fun compareTo(other: Contact): Int {
        // Orders by name only; a null name on either side throws IllegalStateException.
        return name?.compareTo(other.name ?: error("name is required when comparing Contacts")) ?: error("name is required when comparing Contacts")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is Contact) {
            // List comparison includes element order; hashCode mixes the same five fields, so
            // equal contacts hash alike.
            return id == other.id &&
                    name == other.name &&
                    phones == other.phones &&
                    emails == other.emails &&
                    imageUri == other.imageUri
        }

        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The nullable hashCode extension gives 0 for a null name or imageUri, so this does not
        // throw.
        result = 31 * result + name.hashCode()
        result = 31 * result + phones.hashCode()
        result = 31 * result + emails.hashCode()
        result = 31 * result + imageUri.hashCode()

        return result
    }

    override fun toString(): String {
        return "Contact{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", phones=" + phones +
                ", emails=" + emails +
                ", imageUri=" + imageUri +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel exactly.
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeStringList(phones)
        parcel.writeStringList(emails)
        parcel.writeParcelable(imageUri, 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel) = Contact().apply {
                id = parcel.readLong()
                name = parcel.readString()
                // A null list read back becomes an empty list, keeping phones and emails non-null.
                phones = parcel.createStringArrayList() ?: ArrayList()
                emails = parcel.createStringArrayList() ?: ArrayList()
                imageUri = parcel.readParcelable(Uri::class.java.classLoader)
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
