/*
 * Models a user-accounts response that kotlinx.serialization maps from snake_case JSON keys, and
 * that also passes through Android Parcels using hand-written writeToParcel methods and Creator
 * classes. Each type writes its fields in a fixed order, and its Creator reads them back in that
 * same order, so the two sides must always change together. Nullable nested objects and the
 * nullable status int are preceded by an int flag, 0 for null and 1 for present, while nullable
 * strings and string lists rely on Parcel's own null handling. SgUserAccounts delegates to Account
 * and Meta, and Account delegates to Domain and ServiceRepresentative.
 */
package com.galrotro.domain.common.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only meta has a default of null, so code that constructs this class must pass accounts
 * explicitly, even if the value is null.
 */
@Serializable
public data class SgUserAccounts(
    val accounts: List<Account?>?,
    val meta: Meta? = null
) : Parcelable {
    /**
     * The Account itself may be null inside the list, any of its fields may be null, and
     * clientTypes may hold null strings.
     */
    @Serializable
    public data class Account(
        @SerialName("client_types")
        val clientTypes: List<String?>?,
        @SerialName("crm_id")
        val crmId: String?,
        val domain: Domain?,
        val email: String?,
        @SerialName("first_name")
        val firstName: String?,
        @SerialName("last_name")
        val lastName: String?,
        val scope: String?,
        @SerialName("service_representative")
        val serviceRepresentative: ServiceRepresentative?
    ) : Parcelable {
        @Serializable
        public data class Domain(
            val id: String?,
            val name: String?,
            val slug: String?
        ) : Parcelable {
            public override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes id, name and slug in that order, and createFromParcel reads them in the same
             * order; reordering either side would shift every value into the wrong field.
             */
            public override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(name)
                dest.writeString(slug)
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Domain> = Creator()
            }

            public class Creator: Parcelable.Creator<Domain> {
                public override fun newArray(size: Int): Array<Domain?> {
                    return arrayOfNulls(size)
                }

                /**
                 * No presence flag is read here, because Account writes that flag before calling
                 * writeToParcel and consumes it before calling this Creator.
                 */
                public override fun createFromParcel(parcel: Parcel): Domain {
                    return Domain(
                        id = parcel.readString(),
                        name = parcel.readString(),
                        slug = parcel.readString()
                    )
                }
            }
        }

        @Serializable
        public data class ServiceRepresentative(
            val email: String?,
            @SerialName("first_name")
            val firstName: String?,
            @SerialName("image_url")
            val imageUrl: String?,
            @SerialName("last_name")
            val lastName: String?,
            val phone: String?
        ) : Parcelable {
            public override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes five strings in an order that must match the reads in createFromParcel below.
             */
            public override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(email)
                dest.writeString(firstName)
                dest.writeString(imageUrl)
                dest.writeString(lastName)
                dest.writeString(phone)
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<ServiceRepresentative> = Creator()
            }

            public class Creator: Parcelable.Creator<ServiceRepresentative> {
                public override fun newArray(size: Int): Array<ServiceRepresentative?> {
                    return arrayOfNulls(size)
                }

                public override fun createFromParcel(parcel: Parcel): ServiceRepresentative {
                    return ServiceRepresentative(
                        email = parcel.readString(),
                        firstName = parcel.readString(),
                        imageUrl = parcel.readString(),
                        lastName = parcel.readString(),
                        phone = parcel.readString()
                    )
                }
            }
        }

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeStringList keeps a null list and null elements, and createStringArrayList in
            // Account.Creator reads the list back as an ArrayList.
            dest.writeStringList(clientTypes)
            dest.writeString(crmId)
            // Because let is called without a safe call, the block also runs when domain is null,
            // so the null branch is reachable. That branch writes only 0; otherwise 1 is followed
            // by Domain's three strings.
            domain.let { 
                if(it == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            // These four strings sit between the domain block and the serviceRepresentative block,
            // and the reader expects them at exactly this position.
            dest.writeString(email)
            dest.writeString(firstName)
            dest.writeString(lastName)
            dest.writeString(scope)
            serviceRepresentative.let { 
                if(it == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Account> = Creator()
        }

        public class Creator: Parcelable.Creator<Account> {
            public override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }

            /**
             * For example, a null domain leaves a single 0 before email; the readInt in the domain
             * line consumes it, so email reads the correct slot.
             */
            public override fun createFromParcel(parcel: Parcel): Account {
                return Account(
                    clientTypes = parcel.createStringArrayList(),
                    crmId = parcel.readString(),
                    domain = if(parcel.readInt() == 0) null else Domain.CREATOR.createFromParcel(parcel),
                    email = parcel.readString(),
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    scope = parcel.readString(),
                    serviceRepresentative = if (parcel.readInt() == 0) null else ServiceRepresentative.CREATOR.createFromParcel(parcel)
                )
            }
        }
    }

    @Serializable
    public data class Meta(
        val status: Int?
    ) : Parcelable {
        public override fun describeContents(): Int {
            return 0
        }

        /**
         * A status of 5 is written as the ints 1 then 5, and a null status as a single 0; the flag
         * is what separates a status of 0 from null.
         */
        public override fun writeToParcel(dest: Parcel, flags: Int) {
            status.let { 
                if(it == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Meta> = Creator()
        }

        public class Creator: Parcelable.Creator<Meta> {
            public override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }

            public override fun createFromParcel(parcel: Parcel): Meta {
                // The flag is read first, and the value is read only when the flag is not 0, which
                // matches the order that writeToParcel used.
                return Meta(
                    status = if(parcel.readInt() == 0) null else parcel.readInt()
                )
            }
        }
    }

    /**
     * Returns 0 because none of these types write file descriptors into the Parcel.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the size, then each entry behind its own presence flag.
        accounts.let { 
            if(it == null)  
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                // For example, two accounts where the second is null are written as 1, 2, 1, the
                // first account's fields, then 0.
                dest.writeInt(it.size)
                it.iterator().let { 
                    while(it.hasNext()) {
                        it.next().let { 
                            if(it == null)
                                dest.writeInt(0)
                            else {
                                dest.writeInt(1)
                                it.writeToParcel(dest, flags)
                            }
                        }
                    }
                }
            }
        }
        // meta is written after the whole accounts block, and createFromParcel reads it in that
        // same position.
        meta.let { 
            if(it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SgUserAccounts> = Creator()
    }

    public class Creator: Parcelable.Creator<SgUserAccounts> {
        public override fun newArray(size: Int): Array<SgUserAccounts?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the accounts flag, then the size, then one flag per entry; a 0 flag adds null, so
         * the list length still equals the size that was written.
         */
        public override fun createFromParcel(parcel: Parcel): SgUserAccounts {
            return SgUserAccounts(
                accounts = if(parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Account?>(size).apply { repeat(size) { this.add((if(parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel))) } } },
                meta = if(parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
