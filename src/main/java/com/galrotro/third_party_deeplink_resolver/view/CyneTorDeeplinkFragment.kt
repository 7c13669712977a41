/*
 * Reads the intent that Navigation stored in this fragment's arguments once the view exists. If it
 * is a VIEW intent whose data URI the injected handler accepts, the fragment hands the URI to that
 * handler and then pops itself off the back stack.
 */
package com.galrotro.third_party_deeplink_resolver.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.utilities.Bundles
import com.galrotro.third_party_deeplink_resolver.R
import javax.inject.Inject

/**
 * Fragment used to intercept the deeplink intent and pass it on to the CyneTor deeplink handler
 */
class CyneTorDeeplinkFragment @Inject constructor(
    private val cyneTorDeeplinkHandler: CyneTorDeeplinkHandler
): Fragment() {
    /**
     * Supplies the view that onViewCreated later passes to the handler; its content block is
     * empty.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View = setLegacyContent { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navigation stores the intent that opened a deep link under this argument key.
        val deeplinkIntent = Bundles.requireParcelable<Intent>(
            requireArguments(),
            "android-support-nav:controller:deepLinkIntent"
        )
        val data = deeplinkIntent.data
        if (
            deeplinkIntent.action == Intent.ACTION_VIEW
            && data != null
            && cyneTorDeeplinkHandler.canHandleDeeplink(data)
        ) {
            cyneTorDeeplinkHandler.handleDeeplink(
                view = view,
                uri = data,
                context = requireContext()
            )
            // The inclusive pop removes this fragment itself; if any check above fails, nothing is
            // handled and the fragment stays.
            findNavController().popBackStack(R.id.cyneTorDeeplinkFragment, true)
        }
    }
}
