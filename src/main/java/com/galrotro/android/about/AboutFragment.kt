/*
 * Shows an about screen that lists attributions in a vertical RecyclerView under a navigation
 * toolbar. createInitialState loads the attributions from the context into a parcelable
 * AboutState. onCreateCustomView hands that list to an AboutAdapter, and the adapter's library
 * clicks come back to this fragment. After the view is created, a dialog shown under DIALOG_TAG
 * gets a positive-button handler that dismisses it.
 */
package com.galrotro.android.about

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.android.about.databinding.FragmentAboutBinding
import com.galrotro.android.about.model.Attribution
import com.galrotro.android.about.model.Attributions
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import kotlinx.parcelize.Parcelize

class AboutFragment : BaseGalroTroFragment<AboutFragment.AboutState, AboutFragmentInjector>(), AboutAdapter.LibraryClickListener {

    /**
     * Assigned in onCreateCustomView; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: FragmentAboutBinding

    override fun injectSelf(aboutFragmentInjector: AboutFragmentInjector) {
        aboutFragmentInjector.inject(this)
    }

    override fun createInitialState(): AboutState {
        // requireContext throws if the fragment is not attached, so this state can only be built
        // while attached.
        return AboutState(Attributions.from(requireContext()))
    }

    override fun onCreateCustomView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAboutBinding.inflate(inflater, parent, false)

        // fragmentState is supplied by the base class, and the adapter shows the list it holds.
        val attributions = fragmentState.attributions
        val aboutAdapter = AboutAdapter(attributions).apply {
            libraryClickListener = this@AboutFragment
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        with(binding.recyclerAbout) {
            this.layoutManager = layoutManager
            // Lets the RecyclerView skip resizing itself when the adapter's contents change.
            setHasFixedSize(true)
            adapter = aboutAdapter
        }

        val title = getString(R.string.about_screen_app_bar_title)
        setUpNavigationToolbar(binding.layoutAppBar.toolbar, title, null, null, null)

        return binding.root
    }

    @Parcelize
    data class AboutState(
        val attributions: ArrayList<Attribution>
    ) : Parcelable

    /**
     * Adds the click handlers to the given dialog, or to the dialog found by its tag when none is given.
     * @param dialog
     */
    fun addDialogClickHandlers(dialog: GalroTroDialogBuilder.GalroTroDialog?) {
        // Returns without doing anything when no dialog is passed and no fragment with tag
        // DIALOG_TAG has the dialog type.
        val popup = dialog ?: (childFragmentManager.findFragmentByTag("DIALOG_TAG") as? GalroTroDialogBuilder.GalroTroDialog) ?: return

        // dismissAllowingStateLoss does not throw when the fragment's state has already been
        // saved, which plain dismiss would.
        popup.positiveClickListener = { dialogFragment: DialogFragment, _: String?, _: View ->
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Re-attaches the click handlers to a restored dialog once the view state has been restored.
     * @param savedInstanceState
     */
    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        addDialogClickHandlers(null)
    }

    companion object
}
