package com.galrotro.android.browse.presentation

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus

// The claimed toast stays only while a toast is shown and the program is still actionable
internal fun incentiveProgramStatusUpdate(actionable: IncentiveProgramStatus.Actionable?): (Model) -> Model = { model ->
    model.copy(
        incentiveProgramToast = actionable,
        isIncentiveProgramToastShown = model.isIncentiveProgramToastShown && actionable != null,
    )
}
