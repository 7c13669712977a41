/*
 * Hosts the referral invite screen and acts as the view for a presenter that is bound only between
 * onResume and onPause. Before injection, it checks which of the two social share packages can be
 * launched and whether a default SMS app exists, and passes both results into the Dagger module. A
 * RecyclerView driven by ReferralInviteController shows the content, while a MultiStateViewV2
 * switches between the loading, error and content states. Each share, auth, email and terms action
 * the presenter requests becomes an Intent or a Custom Tab launched from here.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Telephony
import android.view.View
import android.widget.ImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.getAuthIntent
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.ReferralInviteActivityModule
import com.galrotro.android.dagger.subcomponents.ReferralInviteActivityComponent
import com.galrotro.android.referralinvite.ReferralInviteController
import com.galrotro.android.ui.presenter.referralinvite.ReferralInviteModel
import com.galrotro.android.ui.presenter.referralinvite.ReferralInvitePresenter
import com.galrotro.android.ui.utilities.getSnackBarViewParent
import com.galrotro.android.ui.utilities.makeSuccessSnackbar
import com.galrotro.android.utilities.copyText
import com.galrotro.android.ui.view.referralinvite.ReferralInviteUIView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.msv2.MultiStateViewV2

class ReferralInviteActivity : BaseFragmentActivity<Parcelable?, ReferralInviteActivityComponent>(), ReferralInviteUIView {

    lateinit var presenter: ReferralInvitePresenter
    lateinit var controller: ReferralInviteController

    override fun createInitialState(): Parcelable? = null

    /**
     * Both device checks run here, before injection, so the presenter's graph receives them as
     * fixed values. An app installed after the screen opens is not noticed until the component is
     * built again.
     */
    override fun generateComponent(activityComponent: ActivityComponent): ReferralInviteActivityComponent =
        activityComponent.referralInviteActivityComponent(
            ReferralInviteActivityModule(
                checkInstalledSocialTypes(),
                checkDefaultSmsPackageInstalled()
            )
        )

    override fun injectSelf(component: ReferralInviteActivityComponent) {
        component.inject(this)
    }

    /**
     * Unbinding before super.onPause means the presenter cannot call view methods while the
     * activity is paused.
     */
    override fun onPause() {
        this.presenter.unbind()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.presenter.bind(this)
    }

    /**
     * Only the email screen's request code paired with its custom success result reaches the
     * presenter. A null data Intent is ignored, and a missing count extra is passed on as 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EMAIL_REFERRAL_REQUEST_CODE && resultCode == EMAIL_REFERRAL_RESULT_SUCCESS) {
            data?.let {
                this.presenter.onEmailSentSuccessfully(it.getIntExtra(EXTRA_NUM_REFEREES_EMAILED, 0))
            }
        }
    }

    // region ReferralInviteUIView methods
    override fun openReferralEmailScreen() {
        startActivityForResult(
            Intent(this, ReferralEmailActivity::class.java),
            EMAIL_REFERRAL_REQUEST_CODE
        )
    }

    override fun showErrorOnUserNotEligibleForReferrals() {
        // getOrInflateView returns the error state's view so it can be set up before the
        // transition below makes it visible. The retry button is hidden and the close button ends
        // the activity.
        with(findViewById<MultiStateViewV2>(R.id.msv)!!.getOrInflateView<View>(R.layout.msv2_referral_apply_error)) {
            findViewById<GalroTroTextView>(R.id.subtitle)!!.setText(R.string.referrals_invite_browse_error_message_not_eligible)

            findViewById<View>(R.id.button_retry)!!.visibility = View.GONE

            findViewById<ImageView>(R.id.button_close)!!.setOnClickListener {
                finish()
            }
        }
        findViewById<MultiStateViewV2>(R.id.msv)!!.transitionTo(R.layout.msv2_referral_apply_error)
    }

    override fun startAuthForReferrals() {
        val authIntent = getAuthIntent(this)
        authIntent.putExtra("com.galrotro.android.extraKeys.AUTH_DEFER_CONNECT", true)
        authIntent.putExtra("com.galrotro.android.extraKeys.AUTH_MESSAGE", getString(R.string.referrals_invite_auth_message))
        startActivity(authIntent)
    }

    /**
     * The plural form comes from numRefereesEmailed, for example 1 selects the "one" form and 3
     * the "other" form in English. No format arguments are passed, so the count is used only to
     * pick that form.
     */
    override fun showEmailsSentSuccessfully(numRefereesEmailed: Int) {
        makeSuccessSnackbar(
            getSnackBarViewParent(),
            resources.getQuantityString(R.plurals.referral_invite_email_success, numRefereesEmailed),
            0
        ).show()
    }

    override fun exitOnCloseClicked() {
        finish()
    }

    override fun exitOnAuthCanceled() {
        finish()
    }

    override fun sendSms(prospectBonusAmount: String, referralLink: String) {
        // getDefaultSmsPackage returns null when no default SMS app is set. setPackage(null) then
        // removes the package restriction, so any app that handles ACTION_SEND text can resolve
        // the intent.
        val smsAppPackageName = Telephony.Sms.getDefaultSmsPackage(this)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.referral_invite_sms_text, prospectBonusAmount, referralLink)
        )
        intent.setPackage(smsAppPackageName)
        startActivity(intent)
    }

    /**
     * Only the bare link is sent here, while the other social share also formats the bonus amount
     * into its text.
     */
    override fun shareToFacebook(referralLink: String) {
        val facebookShareIntent = Intent(Intent.ACTION_SEND)
        facebookShareIntent.setPackage(FACEBOOK_PACKAGE_NAME)
        facebookShareIntent.type = "text/plain"
        facebookShareIntent.putExtra(Intent.EXTRA_TEXT, referralLink)

        startActivity(facebookShareIntent)
    }

    override fun shareToTwitter(prospectBonusAmount: String, referralLink: String) {
        val string = getString(R.string.referral_invite_share_twitter_text, prospectBonusAmount, referralLink)

        val twitterShareIntent = Intent(Intent.ACTION_SEND)
        twitterShareIntent.setPackage(TWITTER_PACKAGE_NAME)
        twitterShareIntent.type = "text/plain"
        twitterShareIntent.putExtra(Intent.EXTRA_TEXT, string)

        startActivity(twitterShareIntent)
    }

    override fun showShareWithMoreActivityChooser(referralLink: String) {
        val shareTitle = getString(R.string.referral_invite_share_more_activity_picker_title)
        val shareMoreText = getString(R.string.referral_invite_share_more_text_subject)

        val shareMoreIntent = Intent(Intent.ACTION_SEND)
        shareMoreIntent.type = "text/plain"
        shareMoreIntent.putExtra(Intent.EXTRA_TEXT, referralLink)
        shareMoreIntent.putExtra(Intent.EXTRA_SUBJECT, shareMoreText)

        // for older devices, use ACTION_PICK_ACTIVITY instead of createChooser
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            val chooseIntent = Intent(Intent.ACTION_PICK_ACTIVITY)
            chooseIntent.putExtra(Intent.EXTRA_TITLE, shareTitle)
            chooseIntent.putExtra(Intent.EXTRA_INTENT, shareMoreIntent)
            startActivity(chooseIntent)
        } else {
            startActivity(Intent.createChooser(shareMoreIntent, shareTitle))
        }
    }

    /**
     * The controller must already exist, so setContentView has to run first. Showing the content
     * state afterwards replaces the loading or error state.
     */
    override fun setReferralBonuses(referralInviteModel: ReferralInviteModel) {
        controller.setData(referralInviteModel)
        findViewById<MultiStateViewV2>(R.id.msv)!!.resetToContent()
    }

    /**
     * Both states are warmed up here so later transitionTo calls find them ready. The controller
     * takes the presenter, so injection must finish before this runs, or the lateinit access
     * throws.
     */
    override fun setContentView() {
        setContentView(R.layout.activity_referral_invite)
        findViewById<MultiStateViewV2>(R.id.msv)!!.warmUp(R.layout.msv2_state_loading, null)
        findViewById<MultiStateViewV2>(R.id.msv)!!.warmUp(R.layout.msv2_referral_apply_error, null)
        findViewById<RecyclerView>(R.id.content)!!.layoutManager = LinearLayoutManager(this)
        controller = ReferralInviteController(this, presenter)
        findViewById<RecyclerView>(R.id.content)!!.adapter = controller.adapter
        findViewById<RecyclerView>(R.id.content)!!.setHasFixedSize(true)
        findViewById<ImageView>(R.id.close)!!.setOnClickListener { view -> onCloseClicked(view) }
    }

    /**
     * The clicked view is not used; closing is routed through the presenter so it decides the
     * outcome.
     */
    fun onCloseClicked(view: View) {
        presenter.onCloseClicked()
    }

    /**
     * Copies the link under a labelled clip and confirms the copy with a success snackbar.
     */
    override fun copyToClipboardAndToast(referralLink: String) {
        copyText(getString(R.string.referral_invite_clipboard_label), referralLink)
        val snackBarViewParent = getSnackBarViewParent()
        makeSuccessSnackbar(
            snackBarViewParent,
            snackBarViewParent.context.getString(R.string.referral_invite_link_copied),
            0
        ).show()
    }

    /**
     * The page opens in a Custom Tab with a tinted toolbar and no page title.
     */
    override fun openTermsAndConditionsInCustomTab(tncUrl: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.sge_sg_blue))
        builder.setShowTitle(false)

        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(this, Uri.parse(tncUrl))
    }

    override fun showLoading() {
        findViewById<MultiStateViewV2>(R.id.msv)!!.transitionTo(R.layout.msv2_state_loading)
    }

    // endregion

    // region Private helpers
    private fun checkInstalledSocialTypes(): Set<String> {
        var installedSocialTypes = setOf<String>()
        if (packageManager.getLaunchIntentForPackage(FACEBOOK_PACKAGE_NAME) != null) {
            installedSocialTypes = installedSocialTypes.plus(FACEBOOK_PACKAGE_NAME)
        }
        if (packageManager.getLaunchIntentForPackage(TWITTER_PACKAGE_NAME) != null) {
            installedSocialTypes = installedSocialTypes.plus(TWITTER_PACKAGE_NAME)
        }
        return installedSocialTypes
    }

    private fun checkDefaultSmsPackageInstalled(): Boolean = Telephony.Sms.getDefaultSmsPackage(this) != null
    // endregion

    companion object {
        /**
         * This request code and the success result code below must match what the email screen
         * returns for onActivityResult to act on it.
         */
        private const val EMAIL_REFERRAL_REQUEST_CODE = 961
        private const val EXTRA_NUM_REFEREES_EMAILED = "com.galrotro.android.extraKeys.NUM_REFEREES_EMAILED"
        private const val EMAIL_REFERRAL_RESULT_SUCCESS = 618
        private const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
        private const val TWITTER_PACKAGE_NAME = "com.twitter.android"
    }
}
