/*
 * Lists support topics from the fragment arguments in an Epoxy-backed vertical RecyclerView,
 * inside a container whose height is capped. The view is inflated with an SDK-themed context, and
 * each topic becomes a clickable row. A tap replaces this fragment with the category list for that
 * topic in the support container and adds the change to the back stack. The height cap is measured
 * once, before the first draw, and kept in the fragment's Parcelable State, so a recreated view
 * applies it straight away. Configuration parcels its origin and topics in a fixed order and reads
 * them back in the same order.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.R
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.support.platform.Topic
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.ui.databinding.SgContactSupportSelectOptionFragmentBinding
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel
import com.galrotro.android.support.ui.view.ContactSupportTopicItemView
import com.galrotro.android.support.ui.view.ContactSupportTopicItemViewModel_
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.FragmentDimenResDelegate
import kotlinx.parcelize.Parcelize

class ContactSupportSelectTopicFragment :
    BaseGalroTroFragment<ContactSupportSelectTopicFragment.Companion.State, ContactSupportSelectTopicFragment.Injector>() {

    /**
     * Assigned in onCreateCustomView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SgContactSupportSelectOptionFragmentBinding

    /**
     * Read once, on first use; throws NullPointerException if the arguments or the key are absent.
     */
    private val configuration: Configuration by lazy { arguments!!.getParcelable(ARG_CONFIGURATION)!! }

    /**
     * A null height means no cap has been measured yet.
     */
    override fun createInitialState(): State {
        return State(height = null)
    }

    /**
     * Casts the base fragment's state to State, whether it came from createInitialState or from a
     * restore.
     */
    private val state: State
        get() = fragmentState as State

    override fun getContext(): Context? {
        return super.getContext()?.let { baseContext ->
            ContextThemeWrapper(baseContext, SdkTheme.requireTheme())
        }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the themed context without attaching to the container, then binds the
        // view so binding is ready by onViewCreated.
        return inflater.cloneInContext(requireContext()).inflate(R.layout.sg_contact_support_select_option_fragment, container, false).also { view ->
            binding = SgContactSupportSelectOptionFragmentBinding.bind(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A cap measured by an earlier view is applied at once, before the list is built, instead
        // of waiting for a new measurement.
        state.height?.let { height ->
            binding.layoutContactSupportSelectOptionFragmentContainer.setMaxHeight(height)
        }

        // Each row's index is both its position and its Epoxy id, and the topic order from the
        // arguments is kept.
        val items: MutableList<EpoxyModel<*>> = configuration.topics.mapIndexed { index, item ->
            ContactSupportSelectTopicFragmentModel(item, index, configuration.supportOrigin)
        }.toMutableList()

        // With no topics the list is hidden, and no controller or adapter is created.
        binding.recyclerOptions.isVisible = items.isNotEmpty()
        if (items.isNotEmpty()) {
            val epoxyController = NoDuplicateSimpleEpoxyController().also { it.setModels(items) }

            binding.recyclerOptions.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

            binding.recyclerOptions.adapter = epoxyController.adapter
            // Once laid out, cap the container so a long list doesn't exceed the max height
            binding.recyclerOptions.doOnPreDraw {
                // This runs once, before the first draw after layout. Example: a measured height
                // of 600 with a max of 400 and margins of 16 and 16 gives a cap of 432, because
                // the container has to include the list's margins.
                if (it.height > maxOptionsListHeight) {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    val height = maxOptionsListHeight + params.topMargin + params.bottomMargin
                    // Saved in the state so a recreated view applies the cap in onViewCreated
                    // without measuring again.
                    state.height = height
                    binding.layoutContactSupportSelectOptionFragmentContainer.setMaxHeight(height)
                }
            }
        }
    }

    /**
     * One row per topic; a tap opens the category list of that topic in the support container,
     * and Back returns to the topics.
     */
    private fun ContactSupportSelectTopicFragmentModel(
        topic: Topic,
        index: Int,
        supportOrigin: SupportOrigin,
    ): EpoxyModel<*> = ContactSupportTopicItemViewModel_().apply {
        // Ids come from the list position, which is unique within a single list.
        id(index.toLong())
        title_String = topic.title
        assignedAttributes_epoxyGeneratedModel.set(0)
        subtitle_String = topic.subtitle
        index_Int = index
        // The listener captures topic, index and origin, so each row opens its own topic.
        listener_Listener = object : ContactSupportTopicItemView.Listener {
            override fun onTopicClicked() {
                // Carries the topic's title, subtitle, position and categories over to the
                // category screen.
                val configuration = ContactSupportSelectCategoryViewModel.Model.Configuration.WithTopic(
                    supportOrigin = supportOrigin,
                    contactTopicTitle = topic.title,
                    contactTopicSubtitle = topic.subtitle,
                    contactTopicIndex = index,
                    supportCategories = topic.supportCategories,
                )
                // Swaps the category fragment into the support container through the manager that
                // holds this fragment. The transaction runs asynchronously after commit.
                parentFragmentManager.commit {
                    replace(
                        R.id.layout_contact_support_fragment_container,
                        ContactSupportSelectCategoryFragment.newInstance(configuration),
                        null,
                    )
                    addToBackStack(null)
                }
            }
        }
    }

    /**
     * Maximum list height, read from a dimension resource through the fragment's current themed
     * context.
     */
    private val maxOptionsListHeight: Int by FragmentDimenResDelegate(
        res = { R.dimen.sg_contact_support_select_option_fragment_max_height },
        contextGetter = { context }
    ).apply {
        // On the first lifecycle emission the delegate is invalidated once; take(1) then ends the
        // subscription.
        this@ContactSupportSelectTopicFragment.lifecycle().take(1).subscribe { this.invalidate() }
    }

    /**
     * Fragment arguments: the support origin and the topics to list, in order.
     */
    data class Configuration(
        val supportOrigin: SupportOrigin,
        val topics: ArrayList<Topic>,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the origin name, then the count, then each topic; createFromParcel must read them
         * in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(supportOrigin.name)
            dest.writeInt(topics.size)
            topics.forEach { dest.writeParcelable(it, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Configuration> = object : Parcelable.Creator<Configuration> {
                // Mirror of writeToParcel. An unknown origin name makes valueOf throw, and null
                // values fail the non-null assertions.
                override fun createFromParcel(parcel: Parcel): Configuration {
                    return Configuration(
                        supportOrigin = SupportOrigin.valueOf(parcel.readString()!!),
                        topics = parcel.readInt().let { size ->
                            ArrayList<Topic>(size).apply {
                                repeat(size) {
                                    // Passes this class's class loader so the Topic parcelables
                                    // can be resolved.
                                    add(parcel.readParcelable<Topic>(Configuration::class.java.classLoader)!!)
                                }
                            }
                        },
                    )
                }

                override fun newArray(size: Int): Array<Configuration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    interface Injector {
        fun inject(fragment: ContactSupportSelectTopicFragment)
    }

    companion object {
        /**
         * Key made from the canonical class name and a suffix, used to look up the Configuration
         * argument.
         */
        @JvmField
        val ARG_CONFIGURATION = ContactSupportSelectTopicFragment::class.java.canonicalName + ".topics"

        /**
         * Parcelable fragment state; height is mutable and is written by the pre-draw check.
         */
        @Parcelize
        data class State(
            var height: Int?
        ) : Parcelable
    }
}
