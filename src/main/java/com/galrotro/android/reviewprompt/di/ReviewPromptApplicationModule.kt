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

class ReviewPromptApplicationModule {
    @Provides
    fun provideIsReviewPromptEnabledLogic(
        awaitExperimentAssignments: AwaitExperimentAssignmentsLogic,
        getExperimentAssignment: GetExperimentAssignmentLogic,
    ): IsReviewPromptEnabledLogic {
        // Created once per provider call; every invoke of the returned object reuses this same
        // assignment.
        val assignment = OncePerProcessAssignment(
            experiment = Experiment.AppReviewPrompt,
            awaitExperimentAssignments = SgExperimentation,
            getExperimentAssignment = SgExperimentation,
        )
        return object : IsReviewPromptEnabledLogic {
            override suspend fun invoke(): Boolean = assignment()
        }
    }

    @Provides
    fun provideIsReviewPrePromptEnabledLogic(
        awaitExperimentAssignments: AwaitExperimentAssignmentsLogic,
        getExperimentAssignment: GetExperimentAssignmentLogic,
    ): IsReviewPrePromptEnabledLogic {
        // Created once per provider call; every invoke of the returned object reuses this same
        // assignment.
        val assignment = OncePerProcessAssignment(
            experiment = Experiment.AppReviewPrePrompt,
            awaitExperimentAssignments = SgExperimentation,
            getExperimentAssignment = SgExperimentation,
        )
        return object : IsReviewPrePromptEnabledLogic {
            override suspend fun invoke(): Boolean = assignment()
        }
    }

    @Provides
    fun provideReviewPromptPreferences(preferences: SharedPreferencesReviewPromptPreferences): ReviewPromptPreferences {
        // Must stay this concrete class, because the eligibility logic casts the interface back to
        // it.
        return preferences
    }
}
