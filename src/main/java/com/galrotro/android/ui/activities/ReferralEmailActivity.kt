/*
 * Drives a screen where the user picks referral prospects and emails them, with all decisions left
 * to an injected presenter that is bound only between onStart and onStop. The presenter pushes
 * data back through the view methods, which hand it to the two list controllers created in
 * setContentView. Contact access goes through requestContactsPermissions, which reports an
 * existing grant at once, shows a rationale dialog, or asks the system with request code 0. The
 * system's answer comes back in onRequestPermissionsResult. Failures show an error fragment on the
 * back stack, and success finishes the activity with a result.
 */
package com.galrotro.android.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.ReferralEmailActivityModule
import com.galrotro.android.dagger.subcomponents.ReferralEmailActivityComponent
import com.galrotro.android.referralemail.ReferralProspectEmailController
import com.galrotro.android.referralemail.ReferralProspectEmailModel
import com.galrotro.android.referralemail.ReferralProspectSuggestionController
import com.galrotro.android.referralemail.ReferralProspectSuggestionModel
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.fragments.ReferralEmailErrorFragment
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailPresenter
import com.galrotro.android.ui.setDefaultToolbarNavigationIcon
import com.galrotro.android.ui.view.referralemail.ReferralEmailUIView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_referral_email.*

class ReferralEmailActivity : BaseFragmentActivity<Parcelable?, ReferralEmailActivityComponent>(),
    ReferralEmailUIView {

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var presenter: ReferralEmailPresenter

    // Both controllers are assigned only in setContentView, so setSelectedData or
    // setSuggestionData called before it would throw UninitializedPropertyAccessException.
    lateinit var emailController: ReferralProspectEmailController
    lateinit var suggestionController: ReferralProspectSuggestionController

    // Builds the subcomponent, handing its module the localized message for a malformed email
    // address.
    override fun generateComponent(activityComponent: ActivityComponent) = activityComponent
        .referalEmailActivitySubcomponent(
            @Suppress("DEPRECATION")
            ReferralEmailActivityModule(getString(R.string.referrals_email_error_incorrectly_formatted_email_address))
        )

    override fun injectSelf(referralEmailActivityComponent: ReferralEmailActivityComponent) =
        referralEmailActivityComponent.inject(this)
    override fun createInitialState(): Parcelable? = null

    // Returns the number of referees emailed under a fixed extra key with result code 618, then
    // closes the screen.
    override fun exitOnSuccess(numRefereesEmailed: Int) {
        val data = Intent()
        data.putExtra("com.galrotro.android.extraKeys.NUM_REFEREES_EMAILED", numRefereesEmailed)
        setResult(618, data)
        finish()
    }

    override fun onBackPressed() {
        // While the error fragment is present, its presenter decides the outcome. If it does not
        // want to go back to content, the whole activity finishes. Otherwise the send button is
        // restored as a resend button, and super pops the back stack, removing the fragment that
        // showErrorFragment added there.
        val errorFragment = supportFragmentManager.findFragmentByTag("TAG_EMAIL_ERROR_FRAGMENT")
        if (errorFragment is ReferralEmailErrorFragment) {
            var shouldDismiss = !errorFragment.referralEmailErrorPresenter.shouldGoBackToContent()
            if (shouldDismiss) {
                finish()
                return
            } else {
                send.visibility = View.VISIBLE
                send.setText(R.string.referral_menu_resend)
            }
        }
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 matches both requestPermissions calls in requestContactsPermissions. Only
        // READ_CONTACTS is requested, so only the first result is checked, and an empty result
        // array counts as a denial.
        when (requestCode) {
            0 -> when {
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    // False marks a grant that came from the system prompt;
                    // requestContactsPermissions passes true when the permission was already held.
                    presenter.onContactPermissionsGranted(false)
                }
                else -> {
                    presenter.onContactPermissionsDenied()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.bind(this)
    }

    // Unbinding before super.onStop means no presenter callback reaches this view once it is
    // stopped.
    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    override fun requestContactsPermissions() {
        if (permissionChecker.hasContactsReadPermission()) {
            presenter.onContactPermissionsGranted(true)
        } else {
            // shouldShowRequestPermissionRationale is an API 23 Activity method, hence the version
            // check. Below it, or when no rationale is due, the system prompt is requested
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_CONTACTS
                )
            ) {
                presenter.onContactPermissionsPromptShown()
                val dialog = GalroTroDialogBuilder(this, supportFragmentManager, "TAG_CONTACTS_DIALOG")
                    .apply {
                        themeRes = R.style.AppTheme
                        title = getString(R.string.referral_contact_permission)
                        contentText = getText(R.string.referral_dialog_contact_rationale)
                        negativeText = getString(R.string.sg_dont_allow)
                        setPositiveButton(R.string.ok, PositiveButtonStyle.Green)
                    }
                    .build()
                dialog.show(supportFragmentManager, "TAG_CONTACTS_DIALOG")
                // The listeners are attached after show, on the same dialog object.
                dialog.negativeClickListener = { fragment, _, _ ->
                    presenter.onContactPermissionsDenied()
                    fragment.dismiss()
                }
                // Uses request code 0, so the outcome lands in onRequestPermissionsResult.
                dialog.positiveClickListener = { fragment, _, _ ->
                    presenter.onContactPermissionsPromptAccepted()
                    // Accepting should not be reported as a dismissal
                    dialog.dismissListener = { _, _ -> }
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.READ_CONTACTS), 0
                    )
                    fragment.dismiss()
                }
                // Reports any dismissal of the prompt; the positive button replaces this listener
                // with a no-op before it dismisses.
                dialog.dismissListener = { _, _ -> presenter.onContactPermissionsPromptDismissed() }
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.READ_CONTACTS),
                    0
                )
            }
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_referral_email)

        setDefaultToolbarNavigationIcon(this, toolbar, R.color.sg_brand_main_primary)

        setSupportActionBar(toolbar)

        title_text.setText(R.string.referral_send_an_email)
        msv.warmUp(R.layout.view_msv_referral_email_loading, null)

        send.setOnClickListener {
            presenter.sendReferralEmail()
        }

        emails.apply {
            layoutManager = LinearLayoutManager(this@ReferralEmailActivity, RecyclerView.HORIZONTAL, false)
            itemAnimator = null   // disables the item change animations
            emailController = ReferralProspectEmailController(this@ReferralEmailActivity, presenter)
            adapter = emailController.adapter
        }

        suggestions.apply {
            layoutManager = LinearLayoutManager(this@ReferralEmailActivity)
            // The list's own size does not depend on its adapter contents, which lets RecyclerView
            // skip relayout when items change.
            setHasFixedSize(true)

            suggestionController = ReferralProspectSuggestionController(this@ReferralEmailActivity, presenter)
            adapter = suggestionController.adapter
        }
    }

    override fun setSelectedData(data: ReferralProspectEmailModel) {
        emailController.setData(data)
    }

    // The send button shows only while at least one suggestion is selected. For example, an empty
    // selectedSuggestionsEmails hides it.
    override fun setSuggestionData(suggestions: ReferralProspectSuggestionModel) {
        suggestionController.setData(suggestions)
        send.visibility = if (suggestions.selectedSuggestionsEmails.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showContactPermissionGrantedToast() {
        Toast.makeText(this, R.string.referral_contacts_available_during_search, Toast.LENGTH_LONG)
            .show()
    }

    override fun showErrorFragment() {
        // Checking the tag first keeps repeated error reports from stacking a second error
        // fragment. The send button is hidden either way.
        if (supportFragmentManager.findFragmentByTag("TAG_EMAIL_ERROR_FRAGMENT") !is ReferralEmailErrorFragment) {
            val fragment = ReferralEmailErrorFragment()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // The fragment slides in from the bottom on enter and slides out to the bottom when
            // popped. The zeros give no animation for the other two transitions.
            fragmentTransaction.setCustomAnimations(
                R.anim.sg_animation_appears_from_bottom,
                0,
                0,
                R.anim.sg_animation_disappears_to_bottom
            )
            fragmentTransaction.replace(
                R.id.sg_fragment_container,
                fragment,
                "TAG_EMAIL_ERROR_FRAGMENT"
            )
            // Putting the transaction on the back stack is what lets super.onBackPressed remove
            // the fragment.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        send.visibility = View.GONE
    }

    // Send is hidden while loading; setSuggestionData or onBackPressed can show it again.
    override fun showLoading() {
        send.visibility = View.GONE
        msv.transitionTo(R.layout.msv2_state_loading)
    }
}
