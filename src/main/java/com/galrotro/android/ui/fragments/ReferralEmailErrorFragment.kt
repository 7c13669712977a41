/*
 * Lists the referral emails that failed, grouped under string keys, and lets the user edit or
 * delete each address and then resend. Dagger injects two presenters through a subcomponent of
 * ReferralEmailActivityComponent. onAfterCreateView wires the resend button and the errors list to
 * a ReferralEmailErrorController. The error presenter is bound in onStart and unbound in onStop;
 * while bound, it drives the screen through showErrors, hideSeparatorsAndErrorRv,
 * enableResendButton and exitOnAllErrorsDeleted. listener forwards row edits and deletes to both
 * presenters.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.dagger.subcomponents.ReferralEmailActivityComponent
import com.galrotro.android.dagger.subcomponents.fragment.ReferralEmailErrorFragmentComponent
import com.galrotro.android.referralemail.ErrorEmailModel
import com.galrotro.android.referralemail.ErrorRowListener
import com.galrotro.android.referralemail.ReferralEmailErrorController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailErrorPresenter
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailPresenter
import com.galrotro.android.ui.view.referralemail.ReferralEmailErrorUIView
import com.galrotro.android.ui.widgets.GalroTroButton
import javax.inject.Inject

class ReferralEmailErrorFragment : TopFragment<Parcelable?, ReferralEmailErrorFragmentComponent>(), ReferralEmailErrorUIView {

    @Inject
    lateinit var referralEmailErrorPresenter: ReferralEmailErrorPresenter

    /**
     * Not injected; it is created in onAfterCreateView, so showErrors must not run before then.
     */
    lateinit var referralEmailErrorController: ReferralEmailErrorController

    @Inject
    lateinit var referralEmailPresenter: ReferralEmailPresenter

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_referral_email_error, container, false)
    }

    /**
     * The cast assumes the parent is a ReferralEmailActivityComponent; any other value, or null,
     * fails here.
     */
    override fun generateFragmentComponent(parentComponent: Any?): ReferralEmailErrorFragmentComponent {
        return (parentComponent as ReferralEmailActivityComponent).referralEmailErrorFragmentComponent()
    }

    override fun injectSelf(fragmentComponent: ReferralEmailErrorFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        // Uses listener, which is set when the fragment is constructed, so row callbacks from the
        // controller reach the presenters.
        referralEmailErrorController = ReferralEmailErrorController(requireContext(), listener)

        // Resending goes to the referral email presenter, not the error presenter.
        requireView().findViewById<GalroTroButton>(R.id.resend_emails)!!
            .setOnClickListener(View.OnClickListener {
                referralEmailPresenter.sendReferralEmail()
            })

        requireView().findViewById<RecyclerView>(R.id.errors)!!.layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.errors)!!.adapter = referralEmailErrorController.adapter
        requireView().findViewById<RecyclerView>(R.id.errors)!!.isNestedScrollingEnabled = false
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Pairs with the unbind in onStop, so each start binds the view once.
        referralEmailErrorPresenter.bind(this)
    }

    override fun onStop() {
        // Unbinding comes before super.onStop, so the presenter lets go of the view while the
        // fragment is still started.
        referralEmailErrorPresenter.unbind()

        super.onStop()
    }

    /**
     * Shows the separator and the list again in case hideSeparatorsAndErrorRv hid them, then hands
     * the map to the controller.
     */
    override fun showErrors(errorsToEmailMap: Map<String, List<ErrorEmailModel>>) {
        requireView().findViewById<View>(R.id.separator)!!.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.errors)!!.visibility = View.VISIBLE
        referralEmailErrorController.setData(errorsToEmailMap)
    }

    override fun hideSeparatorsAndErrorRv() {
        requireView().findViewById<View>(R.id.separator)!!.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.errors)!!.visibility = View.GONE
    }

    override fun enableResendButton(enable: Boolean) {
        requireView().findViewById<GalroTroButton>(R.id.resend_emails)!!.isEnabled = enable
    }

    /**
     * Finishes the host activity, or does nothing if the fragment is no longer attached.
     */
    override fun exitOnAllErrorsDeleted() {
        activity?.finish()
    }

    /**
     * A property initializer, so it exists before onAfterCreateView builds the controller with it.
     */
    val listener: ErrorRowListener = object : ErrorRowListener {
        override fun onUserEntersInvalidEmail() {
            referralEmailErrorPresenter.onUserEntersInvalidEmail()
        }

        override fun onUserEntersValidEmail() {
            referralEmailErrorPresenter.onUserEntersValidEmail()
        }

        override fun onEmailAddressEdited(
            errorReason: String,
            oldEmailAddress: String,
            newEmailAddress: String
        ) {
            // The referral presenter is told about the changed contact first, then the error
            // presenter gets the reason with both addresses.
            referralEmailPresenter.onErrorContactUpdated(oldEmailAddress, newEmailAddress)
            referralEmailErrorPresenter.onErrorEmailEdited(errorReason, oldEmailAddress, newEmailAddress)
        }

        override fun onDeleteClicked(errorReason: String, emailAddress: String) {
            // Deletes run in the opposite order from edits: the error presenter first, then the
            // referral presenter is told the contact was deleted.
            referralEmailErrorPresenter.onErrorEmailDeleted(errorReason, emailAddress)
            referralEmailPresenter.onErrorContactDeleted(emailAddress)
        }
    }
}
