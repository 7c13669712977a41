/*
 * Reports whether ticket acknowledgements are enabled, backed by the TicketAcknowledgements
 * experiment.
 */
package com.galrotro.eventtickets.core.logic

import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.view.SgExperimentation

interface IsTicketAcknowledgmentEnabledLogic {
    operator fun invoke(): Boolean

    class Impl() : IsTicketAcknowledgmentEnabledLogic {
        /**
         * Lazy, so the experiment is read on the first invoke and each later call on the same Impl
         * returns that cached value.
         */
        private val isFeatureFlagEnabled by lazy {
            SgExperimentation(Experiment.TicketAcknowledgements)
        }

        override fun invoke(): Boolean {
            return isFeatureFlagEnabled
        }
    }
}
