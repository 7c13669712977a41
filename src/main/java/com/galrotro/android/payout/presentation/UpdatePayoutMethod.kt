/*
 * Builds a payout method request from the form model, sends it to the repository as an add or an
 * edit, and dispatches the outcome. The bank variant decides both the bank details and the funding
 * type, and address, personal and business fields are copied from their input models. On success
 * the shared payout store is marked complete before the success message is dispatched. A failure
 * only dispatches the error.
 */
package com.galrotro.android.payout.presentation

import arrow.core.Either
import com.galrotro.android.sdk.payout.Bank
import com.galrotro.android.sdk.payout.PayoutMethodInputStatus
import com.galrotro.android.sdk.payout.RxPayoutMethodStoreImpl
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.payouts.PayoutBusinessInfoRequest
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import java.util.Locale

internal suspend fun updatePayoutMethod(
    effects: PayoutEffects,
    model: PayoutModel,
    dispatch: (PayoutMessage) -> Unit,
) {
    // Exhaustive over the two bank models, so a new variant needs a branch here and in the funding
    // type below.
    val bank = when (val m = model.bankModel) {
        is BankModel.UnitedStates -> {
            Bank.UnitedStates(
                ProtectedString(m.routing.input),
                ProtectedString(m.account.input),
            )
        }
        is BankModel.Canada -> {
            val transit = ProtectedString(m.transit.input)
            val institution = ProtectedString(m.institution.input)
            // For example, transit 12345 and institution 001 give the routing value 12345001.
            Bank.Canada(
                transit,
                institution,
                ProtectedString(m.account.input),
                // Canadian routing number is the transit number followed by the institution number
                ProtectedString(transit.value + institution.value),
            )
        }
    }

    val personalInfo = model.personalModel
    val bankCountry = model.bankCountry

    val fundingType = when (model.bankModel) {
        is BankModel.UnitedStates -> PayoutMethodFundingType.BANK_ACCOUNT_US
        is BankModel.Canada -> PayoutMethodFundingType.BANK_ACCOUNT_CA
    }

    val request = PayoutMethodRequestBuilder(
        bank,
        personalInfo.taxId?.input?.let(::ProtectedString) ?: ProtectedString(""),
        model.addressModel.address1.input,
        model.addressModel.address2.input,
        model.addressModel.locality.input,
        model.addressModel.region.input,
        model.addressModel.postalCode.input,
        when (model.addressModel.country.ordinal) {
            // The country code comes from the country enum's ordinal: position 0 maps to US, 1 to
            // CA, and any other position throws. Reordering that enum therefore changes the
            // request.
            0 -> Locale.US.country
            1 -> Locale.CANADA.country
            else -> throw NoWhenBranchMatchedException()
        },
        personalInfo.dateOfBirth.input,
        null,
        personalInfo.email.input,
        personalInfo.firstName.input,
        personalInfo.lastName.input,
        fundingType,
        model.entityType,
        with(model.businessModel) {
            PayoutBusinessInfoRequest(
                businessName.input,
                addressModel.address1.input,
                addressModel.address2.input,
                addressModel.region.input,
                addressModel.postalCode.input,
                addressModel.locality.input,
                when (bankCountry.ordinal) {
                    // The business country comes from the bank country rather than the business
                    // address, using the same ordinal mapping.
                    0 -> Locale.US.country
                    1 -> Locale.CANADA.country
                    else -> throw NoWhenBranchMatchedException()
                },
                model.businessModel.taxId.input,
            )
        },
        personalInfo.hasAssertedNotUsTaxable
    ).build()

    val existingPayoutMethodId = model.existingPayoutMethodId
    // A null existing ID adds a new method; otherwise the method with that ID is edited with the
    // same request.
    val result = if (existingPayoutMethodId == null) {
        effects.repository
            .addPayoutMethod(request)
    } else {
        effects.repository
            .editPayoutMethod(existingPayoutMethodId, request)
    }

    val message = when (result) {
        is Either.Left -> {
            // Left carries the repository error, which is passed unchanged into the failure
            // message.
            PayoutMessage.PayoutMethodUpdated.Failure(
                result.a,
            )
        }

        is Either.Right -> {
            (effects.rxPayoutMethodStore as RxPayoutMethodStoreImpl)
                .userBankPayoutMethodInputStatus
                .accept(PayoutMethodInputStatus.Complete())

            // Built after the store is marked complete, so store observers see completion before
            // the presentation layer handles success.
            PayoutMessage.PayoutMethodUpdated.Success(
                result.b,
            )
        }
    }

    dispatch(message)
}
