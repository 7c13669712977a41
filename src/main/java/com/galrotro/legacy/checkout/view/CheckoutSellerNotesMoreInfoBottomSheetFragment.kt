/*
 * Shows a bottom sheet with seller-notes details, rendered in Compose. On attach it finds a Host
 * through InstanceProvider by asking itself first, then each ancestor fragment from nearest
 * outward, then the activity, and uses the host's component to inject the custom-tabs controller.
 * That injection has to happen before onCreateView and onStart, both of which use the controller.
 * The controller is bound while the fragment is started and unbound on stop.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.checkout.CheckoutBottomSheetFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.subcomponents.fragment.CheckoutSellerNotesMoreInfoBottomSheetFragmentComponent
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.legacy.checkout.view.compose.CheckoutSellerNotesMoreInfoBottomSheetComposables
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import javax.inject.Inject

class CheckoutSellerNotesMoreInfoBottomSheetFragment : CheckoutBottomSheetFragment() {
    fun interface Host {
        fun buildFragmentInjector(): CheckoutSellerNotesMoreInfoBottomSheetFragmentComponent
    }

    interface Injector {
        fun inject(target: CheckoutSellerNotesMoreInfoBottomSheetFragment)
    }

    @Inject
    lateinit var customTabsController: CustomTabsController

    private lateinit var composeView: SgComposeView
    /**
     * Valid only after onCreateView has assigned composeView; reading it earlier throws because
     * the lateinit is still unset.
     */
    override val root: View get() = composeView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the Host on this fragment, then its parent fragments, then the activity
        val visited = ArrayList<Class<*>>()
        // visited records every class that was asked, so the failure message shows the search
        // path; the activity is not added to it.
        visited.add(CheckoutSellerNotesMoreInfoBottomSheetFragment::class.java)
        // The first non-null answer wins, so the nearest provider takes precedence over outer
        // ones.
        var found: Any? = (this as? InstanceProvider)?.provideInstance(Host::class.java)
        if (found == null) {
            var parent: Fragment? = parentFragment
            while (parent != null) {
                visited.add(parent.javaClass)
                val candidate: Any? = (parent as? InstanceProvider)?.provideInstance(Host::class.java)
                if (candidate != null) {
                    found = candidate
                    break
                }
                parent = parent.parentFragment
            }
            if (found == null) {
                found = (activity as? InstanceProvider)?.provideInstance(Host::class.java)
            }
        }
        // Throws IllegalArgumentException when nothing provided a Host; the cast throws
        // ClassCastException if a provider returned some other type.
        val host = requireNotNull(found) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.name }
        } as Host
        host.buildFragmentInjector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SgComposeView(requireContext()).apply {
            setContent {
                // requireActivity is evaluated only when learn-more is tapped, not while
                // composing.
                CheckoutSellerNotesMoreInfoBottomSheetComposables.SellerNotesMoreInfoBottomSheet(
                    props = ListingDetailBottomSheetProps.SellerNotesMoreInfo(
                        closeAction = ::dismiss,
                        learnMoreAction = {
                            customTabsController.safeOpen(requireActivity(), Constants.Urls.SUPPORT_SELLER_NOTES)
                        },
                    )
                )
            }
        }.also {
            // Kept so that root can return the same view.
            composeView = it
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding lasts only while the fragment is started; onStop undoes it.
        customTabsController.bind(this)
    }

    override fun onStop() {
        super.onStop()
        customTabsController.unbind(this)
    }
}
