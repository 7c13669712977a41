/*
 * Builds the initial AccountCreditsModel. It ignores its argument and takes only the balance from
 * the constructor. Every other field starts false, null or as an empty persistent list, and the
 * enroll state starts as None.
 */
package com.galrotro.android.accountcredits.view

import com.galrotro.android.accountcredits.presentation.AccountCreditsModel
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollState
import com.galrotro.domain.common.model.core.CurrencyValue
import kotlinx.collections.immutable.persistentListOf

/**
 * The parameter type is Nothing?, so null is the only value a caller can pass.
 */
internal class EmptyPropsModelFactory(
    private val balance: CurrencyValue?,
) : (Nothing?) -> AccountCreditsModel {
    override fun invoke(props: Nothing?): AccountCreditsModel {
        return AccountCreditsModel(
            balance,
            false,
            null,
            false,
            null,
            persistentListOf(),
            null,
            IncentiveProgramEnrollState.None,
        )
    }
}
