/*
 * Models how a payout method is funded as a closed set of variants, each fixing its
 * PayoutMethodFundingType in the constructor. Bank, Phone and Email carry a data object, and the
 * others are singletons. Parcelize generates the parcel code for each variant.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import kotlinx.parcelize.Parcelize

sealed class PayoutMethodFunding(val type: PayoutMethodFundingType) : Parcelable {

    @Parcelize
    object Unknown : PayoutMethodFunding(PayoutMethodFundingType.UNKNOWN)

    /**
     * Bank is tagged BANK_ACCOUNT_LEGACY, so code that switches on type sees that value for it.
     */
    @Parcelize
    data class Bank(val data: BankPayoutMethodFundingData) : PayoutMethodFunding(PayoutMethodFundingType.BANK_ACCOUNT_LEGACY)

    @Parcelize
    data class Phone(val data: PhonePayoutMethodFundingData) : PayoutMethodFunding(PayoutMethodFundingType.PHONE)

    @Parcelize
    data class Email(val data: EmailPayoutMethodFundingData) : PayoutMethodFunding(PayoutMethodFundingType.EMAIL)

    @Parcelize
    object SroAccountCredit : PayoutMethodFunding(PayoutMethodFundingType.SRO_ACCOUNT_CREDIT) {
        /**
         * This override gives the singleton a fixed string in place of the default class-and-hash
         * form.
         */
        override fun toString(): String {
            return "SroAccountCreditPayoutMethodFunding{}"
        }
    }

    @Parcelize
    object Venmo : PayoutMethodFunding(PayoutMethodFundingType.VENMO)
}
