package com.galrotro.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.UriMatcher
import android.os.Parcelable
import android.view.View
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.getAuthIntent
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.ReferralApplyActivityModule
import com.galrotro.android.dagger.subcomponents.ReferralApplyActivityComponent
import com.galrotro.android.ui.presenter.referralapply.ReferralApplyPresenter
import com.galrotro.android.ui.view.referralapply.ReferralApplyUIView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.promo.PromoCode
import com.galrotro.msv2.MultiStateViewV2
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class ReferralApplyActivity : BaseFragmentActivity<Parcelable?, ReferralApplyActivityComponent>(), ReferralApplyUIView {

    companion object {
        val TAG = ReferralApplyActivity::class.java.simpleName
        // expected format: content://referrals/accept?token=[g_token] ('referrals' is the formal content authority)
        // also supporting the web host, with or without "www.", and the path referrals/accept
        // also supporting: content://account/redeem?token=[g_token] ('account' is the formal content authority)
        // also supporting the web host, with or without "www.", and the path account/redeem
        // also supporting the same, but with different schemes
        val MATCHER = UriMatcher(UriMatcher.NO_MATCH).apply {
            // Every pattern uses code 0, so a result of 0 is the only check made. UriMatcher
            // ignores the scheme, which is how other schemes are accepted.
            addURI("referrals", "accept", 0)
            addURI("galrotro.com", "referrals/accept", 0)
            addURI("www.galrotro.com", "referrals/accept", 0)
            addURI("account", "redeem", 0)
            addURI("galrotro.com", "account/redeem", 0)
            addURI("www.galrotro.com", "account/redeem", 0)
        }

        @Parcelize
        data class State(
            val token: String? = null
        ) : Parcelable
    }

    @Inject
    lateinit var presenter: ReferralApplyPresenter

    @Inject
    lateinit var logger: Logger

    override fun injectSelf(componentObject: ReferralApplyActivityComponent) {
        componentObject.inject(this)
    }

    override fun createInitialState(): Parcelable? {
        return State()
    }

    override fun generateComponent(activityComponent: ActivityComponent): ReferralApplyActivityComponent {
        // All three stay null unless the intent data matches a referral link; a matched link
        // without a parameter leaves that value null.
        var token: String? = null
        var advocateName: String? = null
        var prospectBonusAmount: String? = null

        val uri = intent?.data
        // Check to see if the incoming intent is a deep link
        if (uri != null && MATCHER.match(uri) == 0) {
            // Get the referral token for the new user
            token = uri.getQueryParameter("token")
            // Name of the person who invited the new user
            advocateName = uri.getQueryParameter("advocate_name")
            // The bonus amount the new user will receive
            prospectBonusAmount = uri.getQueryParameter("prospect_bonus_amount")
        }

        // The link values reach the presenter only through this module, so they must be read
        // before the component is built.
        return activityComponent.referralApplyActivityComponent(
                ReferralApplyActivityModule(
                    token = token,
                    advocateName = advocateName,
                    prospectBonusAmount = prospectBonusAmount
                )
            )
    }

    override fun setContentView() {
        setContentView(R.layout.activity_referral_apply)

        // warm-up error view
        findViewById<MultiStateViewV2>(R.id.msv)!!.warmUp(R.layout.msv2_referral_apply_error, object: MultiStateViewV2.ViewListener<View>() {
            // Listeners are attached when the error layout inflates, so Retry and Close work the
            // first time the error state is shown.
            override fun onInflated(view: View) {
                view.findViewById<View>(R.id.button_retry)!!.setOnClickListener {
                    presenter.applyReferralCode()
                }
                view.findViewById<View>(R.id.button_close)!!.setOnClickListener {
                    presenter.onCloseErrorClicked()
                }
            }
        })

        findViewById<GalroTroButton>(R.id.button_success)!!.setOnClickListener {
            @Suppress("RedundantLambdaOrAnonymousObject")
            onClickSuccess(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter is bound only between onStart and onStop. It is unbound before
        // super.onStop runs.
        presenter.bind(this)
    }

    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    override fun startAuthForReferrals(advocateName: String?, prospectBonusAmount: String?) {
        val intent = getAuthIntent(this).apply {
            putExtra("com.galrotro.android.extraKeys.IS_REFERRAL_AUTH", true)
            putExtra("com.galrotro.android.extraKeys.AUTH_DEFER_CONNECT", true)
            // The personalised message needs both values. If either is missing, the anonymous
            // message is used.
            if(advocateName != null && prospectBonusAmount != null) {
                putExtra(
                    "com.galrotro.android.extraKeys.AUTH_MESSAGE",
                    // we have the advocate name and prospect amount, so use our existing string
                    getString(R.string.referrals_apply_auth_message, advocateName, prospectBonusAmount)
                )
            } else {
                // we don't have them, so use the message for when we don't have the advocate name and prospect amount available
                putExtra(
                    "com.galrotro.android.extraKeys.AUTH_MESSAGE",
                    getString(R.string.referrals_auth_message_anonymous)
                )
            }
        }
        // 7237 is the request code that onActivityResult checks for.
        startActivityForResult(intent, 7237)
    }

    override fun exitOnInvalidState() {
        logger.e(TAG, "cannot continue with an invalid referral token or prospect_bonus_amount")
        // Root discovery is started before finishing, so the user lands on discovery rather than
        // wherever this screen was opened from.
        startActivity(IntentFactory.getRootDiscoveryActivityIntent(this))
        finish()
    }

    override fun exitAndGoToBrowse() {
        startActivity(IntentFactory.getRootDiscoveryActivityIntent(this))
        finish()
    }

    override fun showLoadingState() {
        findViewById<MultiStateViewV2>(R.id.msv)!!.transitionTo(R.layout.msv2_state_loading)
    }

    override fun showErrorState() {
        findViewById<MultiStateViewV2>(R.id.msv)!!.transitionTo(R.layout.msv2_referral_apply_error)
    }

    override fun showReferralCodeApplySuccess(discountType: PromoCode.Companion.DiscountType, referralAmount: String) {

        findViewById<MultiStateViewV2>(R.id.msv)!!.resetToContent()

        // the first discount type is a fixed amount, every other one is a percentage
        when {
           // This depends on DiscountType's declaration order. Reordering the enum changes which
           // string is shown.
           discountType.ordinal == 0 -> findViewById<GalroTroTextView>(R.id.success_subtitle)!!.text = getString(R.string.referral_you_just_earned_dollar, referralAmount)
           else ->   findViewById<GalroTroTextView>(R.id.success_subtitle)!!.text = getString(R.string.referral_you_just_earned_percent, referralAmount)
        }
    }

    fun onClickSuccess(view: View) {
        presenter.onSuccessClicked()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful auth applies the referral code. Any other result, including a cancel,
        // closes this screen.
        if (requestCode == 7237) {
            when (resultCode) {
                Activity.RESULT_OK -> presenter.applyReferralCode()
                else -> finish()
            }
        }
    }
}
