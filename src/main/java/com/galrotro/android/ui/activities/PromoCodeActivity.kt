/*
 * Hosts the screen where a user types and applies a promo code, and relays input and lifecycle
 * events to an injected PromoCodePresenter, which answers by calling the view methods back. A code
 * can arrive through a deep link URI, where it seeds the saved State, and an auto-apply deep link
 * under an enabled experiment is forwarded to the discovery screen instead. User actions flow from
 * the text field and buttons to the presenter, and the presenter pushes ViewState objects into
 * setAndShowNewState. That method compares each new state with lastState to decide on transitions
 * and icon fades. The presenter is attached only between onStart and onStop.
 */
package com.galrotro.android.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.content.res.AppCompatResources
import androidx.transition.TransitionManager

import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.PromoCodeActivityModule
import com.galrotro.android.dagger.subcomponents.PromoCodeActivityComponent
import com.galrotro.android.databinding.ActivityPromoCodeBinding
import com.galrotro.android.design.typography.Typestyles.setTextColorAttr
import com.galrotro.android.promocodes.core.model.PromoCodeMode
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.presenter.promocode.PromoCodePresenter
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.promocode.PromoCodeUIView
import com.galrotro.android.ui.view.promocode.PromoCodeUIView.CodeState
import com.galrotro.android.ui.view.promocode.PromoCodeUIView.ViewState
import com.galrotro.android.ui.views.SimpleStateViewProvider
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class PromoCodeActivity : BaseFragmentActivity<PromoCodeActivity.State, PromoCodeActivityComponent>(), PromoCodeUIView {

    // Set by PromoCodeActivity_ViewBinding.
    @JvmField
    var mPromoCode: android.widget.EditText? = null

    @JvmField
    var mStateText: android.widget.TextView? = null

    @JvmField
    var mStateViews: Array<View>? = null

    /**
     * Parcelable screen state holding the promo code taken from the launch URI; it is null when
     * the activity had no data URI or none of the looked-up parameters were present.
     */
    @Parcelize
    data class State(val promoCode: String?) : Parcelable

    @Inject
    lateinit var presenter: PromoCodePresenter

    @Inject
    lateinit var getExperimentAssignment: GetExperimentAssignmentLogic

    /**
     * Lazy, so the experiment assignment is looked up at most once, and only when onCreate reaches
     * it after an auto-apply URI has been detected, because the && short-circuits.
     */
    private val promoCodeDeeplinkEnabled by lazy { getExperimentAssignment(Experiment.PromoCodeDeeplinkAutoapply) }

    lateinit var binding: ActivityPromoCodeBinding
    /**
     * Previous ViewState shown; it stays null until the first render, which lets
     * setAndShowNewState skip transitions and icon fades on that first call.
     */
    private var lastState: ViewState? = null

    override fun injectSelf(promoCodeActivityComponent: PromoCodeActivityComponent) {
        promoCodeActivityComponent.inject(this)
    }

    override fun generateComponent(activityComponent: ActivityComponent): PromoCodeActivityComponent {
        return activityComponent.promoCodeActivityComponentBuilder()
            .promoCodeActivityModule(PromoCodeActivityModule())
            .build()
    }

    override fun createInitialState(): State {
        // The first non-null parameter wins in the order promo, code, token; for example
        // ?code=AB12&token=XY gives "AB12".
        val promoCode = intent.data?.run {
            getQueryParameter("promo")
                ?: getQueryParameter("code")
                ?: getQueryParameter("token")
        }

        return State(promoCode)
    }

    override fun finish() {
        super.finish()
        // Overridden so that every finish, including the redirect in onCreate, plays this exit
        // transition pair.
        overridePendingTransition(2130772026, 2130772034)
    }

    override fun getUpNavigationActivityIntent(): Intent? {
        return Intent(this, SettingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override val promoCodeApplyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin? get() {
        // The extra is matched against each enum's serializedName; a missing extra or an unknown
        // value yields null.
        val uiOriginExtra = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_ENUM_USER_PROMOCODE_APPLY_UI_ORIGIN")

        return TsmEnumUserPromocodeApplyUiOrigin.values().find { it.serializedName.equals(uiOriginExtra) }
    }

    override fun onCreate() {
        // Inflated before the redirect check, so binding is initialised even on the path that
        // finishes early.
        binding = ActivityPromoCodeBinding.inflate(layoutInflater, null, false)

        // Check if this is an AutoApply deeplink
        val isAutoApply = intent.data?.let { uri ->
            PromoCodeMode.fromQueryParam(uri.getQueryParameter("mode")) == PromoCodeMode.AutoApply
        } ?: false

        // If AutoApply is enabled and this is a promo code deeplink, route to discovery first
        if (isAutoApply && promoCodeDeeplinkEnabled) {
            // The original URI is passed on so the discovery screen receives the same promo
            // parameters; returning here skips all listener and toolbar setup.
            val discoveryIntent = IntentFactory.getRootDiscoveryActivityIntent(this)
            discoveryIntent.data = intent.data
            startActivity(discoveryIntent)
            finish()
            return
        }

        overridePendingTransition(2130772028, 2130772026)

        binding.buttonApply.setOnClickListener { onClickApply() }
        binding.addAnotherCode.setOnClickListener { presenter.addAnotherClicked() }

        // Assigning this array replaces any filters already on the field, so typed text is forced
        // to upper case.
        val addCodeFilter = arrayOf<InputFilter>(InputFilter.AllCaps())

        binding.editPromoCode.apply {
            filters = addCodeFilter
            addTextChangedListener(object : NoopTextWatcher() {
                // Only onTextChanged matters here; each edit, including programmatic setText
                // calls, notifies the presenter.
                override fun afterTextChanged(s: Editable) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    this@PromoCodeActivity.onTextChanged(s)
                }
            })
            setOnEditorActionListener { _, actionId, _ -> this@PromoCodeActivity.onEditorAction(actionId) }
        }

        // State 4 shows the not-logged-in view, whose button opens the login flow
        binding.multiStateView.registerStateViewProvider(
            4,
            object : SimpleStateViewProvider(R.layout.component_not_logged_in_view) {
                // The click listener is reattached each time state 4 is shown and reads the three
                // origin extras at click time; any extra that is absent or unmatched is passed as
                // null.
                override fun onBeforeViewShown(state: Int, view: View) = view.setOnClickListener {
                    val loginUiOriginExtra = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN")
                    val loginUiOrigin = TsmEnumUserLoginUiOrigin.values().find { origin -> origin.serializedName == loginUiOriginExtra }
                    val splashUiOriginExtra = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_USER_LOGIN_SPLASH_UI_ORIGIN")
                    val splashUiOrigin = TsmEnumUserLoginSplashUiOrigin.values().find { origin -> origin.serializedName == splashUiOriginExtra }
                    val registerUiOriginExtra = intent.getStringExtra("com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN")
                    val registerUiOrigin = TsmEnumUserRegisterUiOrigin.values().find { origin -> origin.serializedName == registerUiOriginExtra }

                    navigator.navigate(
                        destination = AuthNavDestination.newInstance(
                            origin = AuthNavDestination.Origin.Custom(
                                loginSplashUiOrigin = splashUiOrigin,
                                loginUiOrigin = loginUiOrigin,
                                registerUiOrigin = registerUiOrigin,
                            ),
                            header = getString(R.string.msg_you_can_now_apply_promo_code)
                        )
                    )
                }
            }
        )

        setSupportActionBar(binding.layoutAppBar.toolbar)
    }

    override fun setContentView() {
        super.setContentView(binding.root)
    }

    override fun onAfterCreateView(creationState: CreationState) {
        // Empty or null codes leave the field untouched; a restored code goes through the text
        // watcher like typed input.
        state.promoCode?.takeIf { it.isNotEmpty() }?.let { binding.editPromoCode.setText(it) }
    }

    override fun onStart() {
        super.onStart()

        // Binding here and unbinding before super.onStop confines presenter callbacks to the
        // started period.
        presenter.bind(this)
    }

    override fun onStop() {
        presenter.unbind()

        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.showKeyboard(binding.editPromoCode)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden only when the activity is really closing, not on every pause.
        if (isFinishing) KeyboardUtils.hideKeyboard(binding.editPromoCode, true)
    }

    fun onTextChanged(text: CharSequence) {
        presenter.onPromoCodeTextChanged()
    }

    fun onEditorAction(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClickApply()
            true
        } else {
            false
        }
    }

    fun onClickApply() {
        // The trim drops leading and trailing characters at or below the space code, so " AB12\n"
        // is sent as "AB12".
        presenter.addPromoCode(binding.editPromoCode.text.toString().trim { it <= ' ' })
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // The keyboard is hidden only when the input method is in fullscreen mode, where it would
        // otherwise cover the result.
        if (manager.isFullscreenMode) {
            KeyboardUtils.hideKeyboard(binding.editPromoCode, true)
        }
    }

    override fun setAndShowNewState(state: ViewState) {
        val codeState = state.codeState
        val title = state.titleFormatArg

        // A non-empty format argument is inserted into the title string; otherwise the plain title
        // resource is used.
        if (title.isNotNullOrEmpty()) {
            binding.textTitle.text = getString(codeState.titleResource, title)
        } else {
            binding.textTitle.setText(codeState.titleResource)
        }

        binding.textSuccess.setText(state.body)

        // The layout change is animated only when a previous state exists, so the first render
        // appears at once.
        lastState?.also {
            TransitionManager.beginDelayedTransition(binding.bottomWrapper, null)
        }

        when (codeState) {
            CodeState.Progress -> {
                // Transparent text leaves the progress indicator visible over the button, which
                // stays disabled until a later state arrives.
                binding.buttonApply.setTextColor(Color.TRANSPARENT)
                binding.progress.show()
                binding.buttonApply.isEnabled = false
            }
            CodeState.Error -> {
                // An error keeps the button disabled while restoring its normal text colour.
                binding.buttonApply.isEnabled = false
                binding.buttonApply.setTextColorAttr(R.attr.SG_Button_PrimaryColor_Enabled_Text)
                binding.progress.hide()
            }
            else -> {
                binding.buttonApply.isEnabled = true
                binding.buttonApply.setTextColorAttr(R.attr.SG_Button_PrimaryColor_Enabled_Text)
                binding.progress.hide()
            }
        }

        // A state without an error resource clears any earlier error on the input layout.
        binding.editPromoCodeInput.error = codeState.errorResource?.let { getString(it) }

        val currentState = lastState
        val currentResource = codeState.iconResource

        // The icon fades out, is swapped and fades back in only when it differs from the last
        // state's icon; the first render or an unchanged icon is set directly.
        if (currentState != null && currentState.codeState.iconResource != currentResource) {
            val fadeOutInterpolator = AccelerateInterpolator()
            val fadeInInterpolator = DecelerateInterpolator()
            binding.iconImage.animate()
                .alpha(0f)
                .setInterpolator(fadeOutInterpolator)
                .withEndAction {
                    binding.iconImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this,
                            codeState.iconResource
                        )
                    )
                    binding.iconImage.animate().alpha(1f).setInterpolator(fadeInInterpolator).start()
                }
                .start()
        } else {
            binding.iconImage.setImageDrawable(AppCompatResources.getDrawable(this, currentResource))
        }

        // The add-another button shows only on success, and the entry layout takes the opposite
        // visibility, so exactly one of the two is visible.
        binding.addAnotherCode.visibility = if (codeState == CodeState.Success) View.VISIBLE else View.GONE
        binding.layoutEntry.visibility = if (binding.addAnotherCode.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        if (codeState == CodeState.Error) {
            // The shake distance is 8 dp converted to pixels for this display.
            AnimationUtils.shake(binding.layoutPromoCodeImagery, 0, ViewUtils.dpToPx(8f, this))
        }
        if (state.clearField) {
            // Clearing the field also fires the text watcher, which notifies the presenter.
            binding.editPromoCode.setText(null)
        }

        // Saved last, because the checks above must compare against the previous state.
        lastState = state
    }

    /**
     * Shows the same state 4 view as the not-logged-in case, but leaves the soft input mode
     * unchanged.
     */
    override fun showUnauthorizedState() {
        binding.multiStateView.setContentState(4)
    }

    override fun showNotLoggedInState() {
        binding.multiStateView.setContentState(4)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun showContentState() {
        binding.multiStateView.setContentState(0)
        // Switching back to state 0 also asks for the keyboard to stay visible, which reverses the
        // hidden mode set for the not-logged-in view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    companion object
}
