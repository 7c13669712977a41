/*
 * Carries a currency balance to the AccountCredits destination inside a parcelable Args, whose
 * equality, hashing and text are all based on that single balance.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyValue

/**
 * The AccountCredits destination.
 */
public class AccountCreditsNavDestination(
    public val args: Args
) : AppDestination {
    public class Args(
        public val balance: CurrencyValue
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The balance is written with its class name. createFromParcel reads it back with this
            // class's loader, and its !! throws if the parcel holds null at that position.
            parcel.writeParcelable(balance, flags)
        }

        override fun toString(): String {
            return "Args(balance=$balance)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false
            return balance == other.balance
        }

        override fun hashCode(): Int {
            return balance.hashCode()
        }

        public companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(
                    balance = parcel.readParcelable(Args::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }
}
