/*
 * Shows the remove-guests screen in Compose and reports its outcome back to the previous screen.
 * Arguments are read from the fragment's own bundle. The composable gets a close callback that
 * pops the back stack, plus a removal callback. On removal the fragment publishes the removed
 * customer ids as a fragment result. Then, if a news observer is provided, it posts a success
 * toast whose text is pluralised by the number of guests removed.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.news.view.NewsObserver
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.PartiesRemoveGuestsMessage
import com.galrotro.parties.presentation.PartiesRemoveGuestsModel
import com.galrotro.parties.presentation.PartiesRemoveGuestsProps
import com.galrotro.parties.presentation.PartiesToastAnalytics

/**
 * Receives the toast analytics directly as a constructor argument, separately from the
 * graph-provided dependencies.
 */
public class PartiesRemoveGuestsFragment(
    graph: FeatureDependencyGraphProvider<PartiesRemoveGuestsFragment.Dependencies>,
    private val partiesToastAnalytics: PartiesToastAnalytics,
) : Fragment() {

    private val dependencies: Dependencies by featureDependencies(graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The arguments come from requireArguments(), which throws if the fragment was created
        // without an argument bundle; the last lambda passes that bundle through unchanged.
        val navArgs: PartiesRemoveGuestsFragmentArgs by NavDelegate(
            PartiesRemoveGuestsFragmentArgs::class,
            { requireArguments() },
            { it },
        )
        // Only the runtime helper is passed to setContent; the news observer is used later, from
        // inside the removal callback.
        return setContent(dependencies.runtimeHelper) {

            // The removal result is written under REMOVE_GUESTS, with each removed id's value
            // packed into a LongArray, before the toast is posted. If the news observer is null
            // the toast is skipped, but the result is still set. The toast text is resolved from a
            // Context, and result.size serves as both the plural quantity and the format argument.
            // For example, removing 3 guests selects the plural form for 3 and inserts 3 into it.
            PartiesRemoveGuests(
                args = navArgs.args,
                dependencies = PartiesRemoveGuests.Dependencies(
                    onClose = { findNavController().popBackStack() },
                    onRemoveGuests = { result ->
                        setFragmentResult(
                            requestKey = PartiesManagementRequestKey.REMOVE_GUESTS,
                            result = bundleOf(
                                PartiesManagementRequestKey.RESULT_REMOVED_GUEST_CUSTOMER_IDS to result.map { it.value }.toLongArray(),
                            ),
                        )

                        dependencies.partiesRemoveGuestsNewsObserver?.postNewsMessage(
                            messageText = {
                                PartiesToastData(
                                    title = it.getQuantityString(
                                        R.plurals.sg_parties_remove_guests_confirmation_title,
                                        result.size,
                                        result.size,
                                    ),
                                    subtitle = it.getQuantityString(
                                        R.plurals.sg_parties_remove_guests_confirmation_description,
                                        result.size,
                                        result.size,
                                    ),
                                )
                            },
                            toastType = NewsObserver.Application.ToastType.PartiesSuccess(
                                analytics = partiesToastAnalytics,
                            ),
                        )
                    },
                ),
            )
        }
    }

    /**
     * The news observer is nullable, so a graph that provides none turns off the confirmation
     * toast.
     */
    public class Dependencies(
        public val runtimeHelper: OolongRuntimeHelper<PartiesRemoveGuestsMessage, PartiesRemoveGuestsModel, PartiesRemoveGuestsProps, Parcelable>,
        public val partiesRemoveGuestsNewsObserver: NewsObserver.Application?,
    )
}
