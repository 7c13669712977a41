/*
 * Shows a support screen as a Compose list hosted inside a view-binding layout, driven by the view
 * model's `props` flow. Each `Async` state is mapped to a list of `SupportItemSpec` and stored in
 * a Compose `MutableState`, which redraws the list. Dependencies and the view model factory are
 * looked up through `requireInstance`, walking this fragment, its parent fragments and then the
 * activity, so they can only be reached once the fragment is attached. Picking a category either
 * dismisses the parent dialog and opens a URL, or pushes `ContactSupportSelectMethodFragment` onto
 * the parent's back stack.
 */
package com.galrotro.android.support.ui

import com.galrotro.domain.common.failure.DomainFailure
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.R
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel
import com.galrotro.android.support.ui.databinding.SgContactSupportSelectMethodFragmentBinding
import com.galrotro.android.support.ui.view.SupportContactComposables
import com.galrotro.android.support.ui.view.SupportItemSpec
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.presentation.Async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

public class ContactSupportSelectCategoryFragment : Fragment() {

    /**
     * Read on first use from the arguments written by `newInstance`; `requireArguments()` throws
     * when the fragment was created without arguments.
     */
    private val configuration: ContactSupportSelectCategoryViewModel.Model.Configuration by lazy {
        Bundles.requireParcelable(requireArguments(), ARGS_CONFIGURATION)
    }

    /**
     * Built on first use, which needs the fragment attached for the hierarchy lookup; the
     * `InitModel` it receives reads `configuration` only when invoked.
     */
    private val injector: ContactSupportSelectCategoryFragmentComponent by lazy {
        requireInstance(ContactSupportSelectCategoryFragmentComponentProvider::class.java)
            .newContactSupportSelectCategoryFragmentComponent(
                module = ContactSupportSelectCategoryFragmentModule(
                    model = object : ContactSupportSelectCategoryViewModel.InitModel {
                        override fun invoke() = ContactSupportSelectCategoryViewModel.Model(configuration, null)
                    }
                )
            )
    }

    private val customTabsController by lazy { requireInstance(CustomTabsController::class.java) }

    private val authenticatedRedirector by lazy { requireInstance(AuthenticatedRedirector::class.java) }

    /**
     * The factory comes from `injector`, so the first access to `viewModel` also builds the
     * injector.
     */
    private val viewModel: ContactSupportSelectCategoryViewModel by viewModels { injector.getViewModelFactory() }

    /**
     * Starts empty, so the Compose list shows nothing until the first `props` emission; writes
     * from `onNewUiModel` trigger recomposition because `setContent` reads `.value`.
     */
    private val itemSpecs: MutableState<List<SupportItemSpec>> = mutableStateOf(emptyList())

    // Apply the SDK theme that has been configured
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    /**
     * Assigned in `onCreateView`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: SgContactSupportSelectMethodFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // See note above `getContext()` about theming
        val localizedInflater = inflater.cloneInContext(requireContext())

        binding = SgContactSupportSelectMethodFragmentBinding.inflate(
            localizedInflater,
            container
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, so injected members are ready before the flow collection
        // below starts.
        injector.inject(this)
        with(binding.composeActions) {
            setContent {
                // Reading `.value` inside composition subscribes this content to every later
                // assignment of `itemSpecs`.
                val specs = itemSpecs.value

                SupportContactComposables.SupportContactList(specs)
            }
        }
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycleScope, and each emission replaces the
            // whole list.
            viewModel.props.collectLatest(::onNewUiModel)
        }
    }

    /**
     * Looks the instance up on this fragment, then on each parent fragment and finally on the activity,
     * failing with the list of visited classes when none provides it.
     */
    private fun <T : Any> requireInstance(type: Class<T>): T {
        // Seeded with this class so the failure message shows the whole chain that was searched.
        val visited = ArrayList<Class<*>>()
        visited.add(ContactSupportSelectCategoryFragment::class.java)
        @Suppress("UNCHECKED_CAST")
        var instance: T? = (this as? InstanceProvider)?.provideInstance(type) as T?
        if (instance == null) {
            var parent = parentFragment
            // Climbs one parent per pass until a provider answers or the root is reached.
            while (true) {
                // At the root the activity is asked last; its class is not added to `visited`. For
                // example, with a single dialog parent and no provider anywhere, the message lists
                // this class and the dialog's class.
                if (parent == null) {
                    @Suppress("UNCHECKED_CAST")
                    instance = (activity as? InstanceProvider)?.provideInstance(type) as T?
                    break
                }
                visited.add(parent.javaClass)
                @Suppress("UNCHECKED_CAST")
                instance = (parent as? InstanceProvider)?.provideInstance(type) as T?
                if (instance != null) {
                    break
                }
                parent = parent.parentFragment
            }
        }
        return instance
            ?: error("Required instance was not found; visited " + visited.joinToString(", ") { it.name })
    }

    /**
     * Turns one view-model state into the complete list that replaces the previous one.
     */
    private fun onNewUiModel(uiModel: Async<ContactSupportSelectCategoryViewModel.Props, DomainFailure>) {
        val specs: List<SupportItemSpec> = when (uiModel) {
            // Both states collapse to a single loading row.
            Async.Uninitialized, Async.Loading -> listOf(SupportItemSpec.Loading)
            is Async.Success -> {
                val props: ContactSupportSelectCategoryViewModel.Props = uiModel.data!!
                // The optional topic row comes first, then one row per category in the given
                // order; a topic with three categories yields four rows.
                buildList {
                    val topic = props.topic
                    if (topic != null) {
                        add(
                            element = SupportItemSpec.Topic(
                                title = topic.title,
                                subtitle = topic.subtitle
                            )
                        )
                    }

                    props.supportCategories.forEach { supportCategory ->
                        add(
                            element = SupportItemSpec.Category(supportCategory) {
                                // The click handler is chosen by category type and captures that
                                // category.
                                when (supportCategory) {
                                    is SupportCategory.SupportWebview -> {
                                        (parentFragment as DialogFragment).dismiss()

                                        // In this branch the parent fragment must be a
                                        // `DialogFragment`, otherwise the cast on the line above
                                        // throws `ClassCastException`; the dialog is dismissed
                                        // before the URL is opened.
                                        val url = supportCategory.url

                                        // Open the URL, through an authenticated redirect when required
                                        if (supportCategory.useAuthenticatedRedirect) {
                                            // Hands the parsed URL to the redirector together with
                                            // the two fixed string arguments it takes.
                                            authenticatedRedirector.loadAuthenticatedUri(
                                                "native_help_center",
                                                Uri.parse(url),
                                                "single_use_token"
                                            )
                                        } else {
                                            // Uses the themed `requireContext()`, which is valid
                                            // only while this fragment is still attached.
                                            customTabsController.safeOpen(requireContext(), Uri.parse(url))
                                        }
                                    }
                                    is SupportCategory.SupportContactMethods -> {
                                        // Carries over the support origin from this screen's
                                        // configuration and passes only the contact methods of the
                                        // tapped category.
                                        val args = ContactSupportSelectMethodFragment.ARG_CONFIGURATION to ContactSupportSelectMethodFragment.Configuration(
                                            supportOrigin = configuration.supportOrigin,
                                            contactMethods = supportCategory.contactMethods,
                                        )

                                        // Runs on the parent's manager so the new screen takes
                                        // this fragment's place in the shared container.
                                        parentFragmentManager.commit {
                                            val frag = ContactSupportSelectMethodFragment().apply {
                                                arguments = bundleOf(args)
                                            }

                                            replace(R.id.layout_contact_support_fragment_container, frag, null)
                                            // Adding to the back stack lets Back return to this
                                            // category list.
                                            addToBackStack(null)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
            is Async.Failure -> when (val e = uiModel.failure) {
                else -> error("This is not possible")
            }
        }
        // This assignment triggers recomposition of the list set up in `onViewCreated`.
        itemSpecs.value = specs
    }

    public companion object {

        /**
         * Stores the configuration under `ARGS_CONFIGURATION`, where the lazy `configuration`
         * property reads it back.
         */
        public fun newInstance(
            configuration: ContactSupportSelectCategoryViewModel.Model.Configuration
        ): ContactSupportSelectCategoryFragment {
            return ContactSupportSelectCategoryFragment().apply {
                arguments = bundleOf(
                    ARGS_CONFIGURATION to configuration
                )
            }
        }

        /**
         * Shared key for writing and reading the configuration argument; both sides must use the
         * same value.
         */
        private const val ARGS_CONFIGURATION = "configuration_arg"
    }
}
