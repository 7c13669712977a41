/*
 * Describes the ChangeEmail destination, whose parcelable Args wrap an email-verification deep
 * link that is either Some, holding a signature, email and timestamp, or None. Equality and
 * hashing of the destination, its Args and Some all reduce to the deep link's fields, so equal
 * values hash alike. Parcelling is nested: Args writes the deep link with writeParcelable, the
 * chosen subtype then writes its own fields, and the matching CREATOR reads them back in the same
 * order.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * The ChangeEmail destination.
 */
public class ChangeEmailNavDestination(
    public val args: Args
) : AppDestination {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeEmailNavDestination) return false
        return args == other.args
    }

    /**
     * Hashes args.deeplink directly, which gives the same value as args.hashCode(), so hashing
     * stays consistent with equals comparing args.
     */
    override fun hashCode(): Int {
        return args.deeplink.hashCode()
    }

    override fun toString(): String {
        return "ChangeEmailNavDestination(args=$args)"
    }

    public class Args(
        public val deeplink: EmailVerificationDeeplink
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(deeplink, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false
            return deeplink == other.deeplink
        }

        override fun hashCode(): Int {
            return deeplink.hashCode()
        }

        override fun toString(): String {
            return "Args(deeplink=$deeplink)"
        }

        public companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                // The deep link was written with its class name, so readParcelable picks the Some
                // or None CREATOR. The cast accepts null, and the !! then throws on it.
                return Args((parcel.readParcelable(Args::class.java.classLoader) as EmailVerificationDeeplink?)!!)
            }

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }
    
    public sealed class EmailVerificationDeeplink: Parcelable {
        public class Some(
            val signature: ProtectedString,
            val email: String,
            val timeStamp: String
        ) : EmailVerificationDeeplink() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Fields are written in the order email, timeStamp, signature, and
                // createFromParcel must read them in this order.
                parcel.writeString(email)
                parcel.writeString(timeStamp)
                parcel.writeParcelable(signature, flags)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Some) return false
                return email == other.email &&
                    timeStamp == other.timeStamp &&
                    signature == other.signature
            }

            override fun hashCode(): Int {
                var result = email.hashCode()
                result = 31 * result + timeStamp.hashCode()
                result = 31 * result + signature.hashCode()
                return result
            }

            override fun toString(): String {
                return "Some(email=$email, timeStamp=$timeStamp, signature=$signature)"
            }

            public companion object CREATOR : Parcelable.Creator<Some> {
                override fun createFromParcel(parcel: Parcel): Some {
                    // Named arguments are evaluated in the order written here, not in the
                    // constructor's parameter order, so the reads follow the write order email,
                    // timeStamp, signature.
                    return Some(
                        email = parcel.readString()!!,
                        timeStamp = parcel.readString()!!,
                        signature = parcel.readParcelable(Some::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Some?> {
                    return arrayOfNulls(size)
                }
            }
        }

        public object None : EmailVerificationDeeplink() {
            @JvmField
            public val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
                override fun createFromParcel(parcel: Parcel): None {
                    // Consumes the placeholder int that writeToParcel writes, keeping reads and
                    // writes balanced; the value itself is ignored.
                    parcel.readInt()
                    return None
                }

                override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is None
            }

            /**
             * None has a single instance and equals matches only None, so any fixed constant keeps
             * hashing consistent with equals.
             */
            override fun hashCode(): Int = -1349252042

            override fun toString(): String = "None"
        }
    }
}
