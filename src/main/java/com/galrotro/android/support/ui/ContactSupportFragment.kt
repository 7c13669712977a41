/*
 * Hosts the contact support flow in a bottom sheet dialog. newInstance stores a Configuration in
 * the arguments. onAttach injects the fields through an Injector taken from the nearest
 * InstanceProvider. onCreateView inflates the layout with the themed context and builds the
 * binding by hand. onViewCreated sets the title and, only on a first creation, puts the step
 * chosen by firstStep into the child container. Each dismissal of the dialog is passed on to
 * listener.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel
import com.galrotro.android.support.ui.databinding.SgContactSupportFragmentBinding
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.widgets.GalroTroTextView
import javax.inject.Inject

/**
 * The contact support sheet: a title over a container in which the steps (categories, then contact methods) replace
 * one another. The first step is the categories of the [Configuration] it was opened with.
 */
class ContactSupportFragment : BottomSheetDialogFragment() {

    /**
     * Called from onDismiss after the dialog has been dismissed; the host sets it through
     * listener.
     */
    interface Listener {
        fun onDismiss()
    }

    /**
     * Found through requireInstance in onAttach; the instance that provider returns fills the
     * injected fields.
     */
    interface Injector {
        fun inject(contactSupportFragment: ContactSupportFragment)
    }

    @Inject
    lateinit var supportInfoNavigator: SupportInfoNavigator

    @Inject
    lateinit var analytics: Analytics

    /**
     * A plain field, not an argument, so a fragment the framework recreates starts with it null
     * until the host sets it again.
     */
    var listener: Listener? = null

    private lateinit var binding: SgContactSupportFragmentBinding

    /**
     * Read on first use, so the arguments must hold the value under ARG_CONFIGURATION before
     * onViewCreated, as newInstance arranges. Missing arguments throw IllegalStateException and a
     * missing value throws IllegalArgumentException.
     */
    private val configuration: Configuration by lazy {
        requireNotNull(requireArguments().getParcelable(ARG_CONFIGURATION))
    }

    /** Themed like the steps it hosts. */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before supportInfoNavigator or analytics is used. It throws if no
        // parent fragment or the activity provides an Injector.
        requireInstance(Injector::class.java).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // cloneInContext makes the inflater use the themed context from getContext, so the sheet's
        // own views also get the SDK theme.
        val root = inflater.cloneInContext(requireContext()).inflate(R.layout.sg_contact_support_fragment, container, false)
        // The layout root must be a ConstraintLayout or the cast throws; the two child views are
        // looked up by id.
        binding = SgContactSupportFragmentBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.layout_bottom_sheet),
            root.findViewById(R.id.support_title),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.supportTitle.text = configuration.title
        // A recreated sheet keeps the step its child fragment manager restored.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // replace leaves only the first step in the container, and later steps take its
                // place.
                replace(R.id.layout_contact_support_fragment_container, firstStep(configuration))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener, if set, is told after the base class has handled the dismissal.
        listener?.onDismiss()
    }

    /**
     * OnlyOrigin opens the category step, which loads categories by origin and keeps the given
     * categories as its fallback if that fails. OnlyCategories opens the same step with a fixed
     * list. MultipleTopics opens the topic step. Each list is copied into an ArrayList before it
     * is handed on.
     */
    private fun firstStep(configuration: Configuration): Fragment = when (configuration) {
        is Configuration.OnlyOrigin -> ContactSupportSelectCategoryFragment.newInstance(
            ContactSupportSelectCategoryViewModel.Model.Configuration.OnlyOrigin(
                supportOrigin = configuration.origin,
                failureFallback = ArrayList(configuration.categories),
            )
        )
        is Configuration.OnlyCategories -> ContactSupportSelectCategoryFragment.newInstance(
            ContactSupportSelectCategoryViewModel.Model.Configuration.WithoutTopic(
                supportOrigin = configuration.origin,
                supportCategories = ArrayList(configuration.categories),
            )
        )
        is Configuration.MultipleTopics -> ContactSupportSelectTopicFragment().apply {
            // The argument key is taken from ContactSupportSelectTopicFragment itself, so the key
            // is defined in one place.
            arguments = bundleOf(
                ContactSupportSelectTopicFragment.ARG_CONFIGURATION to ContactSupportSelectTopicFragment.Configuration(
                    configuration.origin,
                    ArrayList(configuration.topics),
                )
            )
        }
    }

    /** The instance of [type] from the nearest parent fragment, or else the activity, that provides one. */
    private fun <T : Any> requireInstance(type: Class<T>): T {
        // Walks up through the parent fragments first, so a nearer provider wins over farther ones
        // and over the activity, and a provider returning null is skipped. Example: if parent A is
        // no provider and grandparent B provides an Injector, B's instance is used.
        var parent = parentFragment
        while (parent != null) {
            @Suppress("UNCHECKED_CAST")
            (parent as? InstanceProvider)?.provideInstance(type)?.let { return it as T }
            parent = parent.parentFragment
        }
        // The activity is tried last; if it also gives nothing, error throws IllegalStateException
        // naming the type.
        @Suppress("UNCHECKED_CAST")
        return (activity as? InstanceProvider)?.provideInstance(type) as T?
            ?: error("No ${type.name} is provided to ContactSupportFragment")
    }

    companion object {
        const val BACKSTACK_TAG = "ContactSupportFragment"
        private const val ARG_CONFIGURATION = "configuration"

        /**
         * Stores configuration under ARG_CONFIGURATION, where the lazy configuration reads it; as
         * a Parcelable argument it survives recreation.
         */
        fun newInstance(configuration: Configuration): ContactSupportFragment =
            ContactSupportFragment().apply { arguments = bundleOf(ARG_CONFIGURATION to configuration) }
    }
}
