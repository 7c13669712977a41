/*
 * Metro module that supplies the two experiment-gated enabled checks and binds
 * ReviewPromptPreferences to its SharedPreferences implementation. Each enabled check builds a
 * OncePerProcessAssignment for its own experiment, AppReviewPrompt or AppReviewPrePrompt. It
 * returns an object whose suspending invoke returns that assignment's result. The nested factories
 * resolve their Provider arguments each time they are invoked and then call the matching provides
 * method.
 */
package com.galrotro.android.reviewprompt.di

import com.galrotro.android.reviewprompt.core.IsReviewPrePromptEnabledLogic
import com.galrotro.android.reviewprompt.core.IsReviewPromptEnabledLogic
import com.galrotro.android.reviewprompt.core.ReviewPromptPreferences
import com.galrotro.android.reviewprompt.data.SharedPreferencesReviewPromptPreferences
import com.galrotro.experimentation.core.logic.AwaitExperimentAssignmentsLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.logic.OncePerProcessAssignment
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.view.SgExperimentation
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.Provider

class ReviewPromptApplicationModule {
    @Provides
    fun provideIsReviewPromptEnabledLogic(
        awaitExperimentAssignments: AwaitExperimentAssignmentsLogic,
        getExperimentAssignment: GetExperimentAssignmentLogic,
    ): IsReviewPromptEnabledLogic {
        // Built once per call of this provider, then captured by the returned object.
        val assignment = OncePerProcessAssignment(
            experiment = Experiment.AppReviewPrompt,
            awaitExperimentAssignments = SgExperimentation,
            getExperimentAssignment = SgExperimentation,
        )
        // Every call of invoke on this object goes to the same captured assignment.
        return object : IsReviewPromptEnabledLogic {
            override suspend fun invoke(): Boolean = assignment()
        }
    }

    @Provides
    fun provideIsReviewPrePromptEnabledLogic(
        awaitExperimentAssignments: AwaitExperimentAssignmentsLogic,
        getExperimentAssignment: GetExperimentAssignmentLogic,
    ): IsReviewPrePromptEnabledLogic {
        // Built like the prompt assignment, but for the pre-prompt experiment.
        val assignment = OncePerProcessAssignment(
            experiment = Experiment.AppReviewPrePrompt,
            awaitExperimentAssignments = SgExperimentation,
            getExperimentAssignment = SgExperimentation,
        )
        // Every call of invoke on this object goes to the same captured assignment.
        return object : IsReviewPrePromptEnabledLogic {
            override suspend fun invoke(): Boolean = assignment()
        }
    }

    @Provides
    fun provideReviewPromptPreferences(preferences: SharedPreferencesReviewPromptPreferences): ReviewPromptPreferences {
        // Returns the same instance typed as the interface, so the cast in the eligibility logic
        // succeeds for this binding.
        return preferences
    }

    class ProvideIsReviewPromptEnabledLogicMetroFactory(
        @JvmField val instance: ReviewPromptApplicationModule,
        @JvmField val awaitExperimentAssignments: Provider<AwaitExperimentAssignmentsLogic>,
        @JvmField val getExperimentAssignment: Provider<GetExperimentAssignmentLogic>,
    ) : Provider<IsReviewPromptEnabledLogic> {
        /**
         * Each call resolves both providers and builds a new logic object with its own assignment.
         */
        override fun invoke(): IsReviewPromptEnabledLogic =
            instance.provideIsReviewPromptEnabledLogic(awaitExperimentAssignments(), getExperimentAssignment())
    }

    class ProvideIsReviewPrePromptEnabledLogicMetroFactory(
        @JvmField val instance: ReviewPromptApplicationModule,
        @JvmField val awaitExperimentAssignments: Provider<AwaitExperimentAssignmentsLogic>,
        @JvmField val getExperimentAssignment: Provider<GetExperimentAssignmentLogic>,
    ) : Provider<IsReviewPrePromptEnabledLogic> {
        /**
         * Each call resolves both providers and builds a new logic object with its own assignment.
         */
        override fun invoke(): IsReviewPrePromptEnabledLogic =
            instance.provideIsReviewPrePromptEnabledLogic(awaitExperimentAssignments(), getExperimentAssignment())
    }

    class ProvideReviewPromptPreferencesMetroFactory(
        @JvmField val instance: ReviewPromptApplicationModule,
        @JvmField val preferences: Provider<SharedPreferencesReviewPromptPreferences>,
    ) : Provider<ReviewPromptPreferences> {
        /**
         * Resolves the preferences provider on every call; the instance returned is whatever that
         * provider supplies.
         */
        override fun invoke(): ReviewPromptPreferences = instance.provideReviewPromptPreferences(preferences())
    }
}
