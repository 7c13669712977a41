/*
 * Drives the lottery screen. At construction it waits for the network, then loads one lottery: the
 * deeplinked id if the state has one, otherwise the first lottery the API returns. It prefetches
 * the header images before storing the result in the `lottery` Async field. `enterLottery` sends
 * an entry request and writes the returned lottery back into state. Failure handlers in `init`
 * refetch after reconnecting, or send the user to login and retry the entry afterwards.
 * `buildUiModel` turns each `LotteryState` into a `LotteryUiModel` with header, entry card,
 * more-info card and error text. `enterLottery` does nothing until a lottery with an id has
 * loaded.
 */
package com.galrotro.android.lottery.mvrx

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.R
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.lottery.analytics.LotteryAnalytics
import com.galrotro.android.lottery.api.Lottery
import com.galrotro.android.lottery.api.LotteryApi
import com.galrotro.android.lottery.api.LotteryApiError
import com.galrotro.android.lottery.dagger.LotteryComponent
import com.galrotro.android.lottery.dagger.LotteryHost
import com.galrotro.android.lottery.isToday
import com.galrotro.android.lottery.navigation.LotteryNavigator
import com.galrotro.android.lottery.view.LotteryHeaderView
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.FinishingPicassoCallback
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.sebchlan.picassocompat.PicassoCompat
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Lint's static-field-leak warning is suppressed because the view model keeps a `Context` field,
 * which `prefetchImagesAndDelay` uses to resolve device-specific image URLs.
 */
@SuppressLint("StaticFieldLeak")
class LotteryViewModel(
    initialState: LotteryState,
    private val context: Context,
    private val lotteryApi: LotteryApi,
    private val lotteryUiModelFactory: LotteryUiModelFactory,
    internal val lotteryNavigator: LotteryNavigator,
    private val lotteryAnalytics: LotteryAnalytics,
    private val authController: AuthController,
    private val networkStatusService: NetworkStatusService,
    private val schedulerFactory: RxSchedulerFactory2,
    private val picasso: PicassoCompat
) : SgMvRxViewModel<LotteryState, LotteryUiModel>(initialState), LotteryHeaderView.Listener {

    /**
     * The initial fetch starts before the failure handlers are registered. The handlers then react
     * to every later `Fail` of `lottery` or `entry`.
     */
    init {
        // Call initial fetch
        fetchInitialLottery()

        // When fetching the lottery failed with a NoNetwork error, refetch it once the network connects
        asyncSubscribe(LotteryState::lottery, onFail = { error ->
            if (error is LotteryApiError.NoNetwork) {
                // Each `NoNetwork` failure of the lottery starts one wait. The `Maybe` emits at
                // most once, so each failure triggers at most one refetch. The subscription is
                // disposed when the view model is cleared.
                networkConnectedNoTimeout()
                    // discard connected status code
                    // if we got here, the network is connected
                    .map { Unit }
                    // when the network is re-connected, simply refetch the lottery
                    .subscribe(
                        { fetchInitialLottery() },
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    ).disposeOnClear()
            }
        })

        // If entering the lottery failed because the user is not logged in, navigate to the login flow.
        // If it failed with a no network error, update the entry button state once the network connects
        asyncSubscribe(LotteryState::entry, onFail = { error ->
            when (error) {
                // if there is a user not logged in issue, send them to the login screen
                //  after they log in, enter the lottery
                is LotteryApiError.NotLoggedIn -> {
                    // wait for the login flow to complete
                    lotteryNavigator.navigateToAuth()
                    // The entry is retried only after `untilLoggedIn` emits. Navigation to auth
                    // happens first, so the wait covers the login flow the user is sent into.
                    authController
                        .untilLoggedIn()
                        .toMaybe()
                        .subscribe(
                            { enterLottery() },
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION
                        ).disposeOnClear()
                }
                // if we get a no network error
                //   1) wait for the network to come back
                //   2) show the loading state and then a success state
                is LotteryApiError.NoNetwork -> {
                    // In this path no entry request is sent again. Once the network reports
                    // connected, `entry` is set to `Loading` and then to `Success(Unit)` 500 ms
                    // later.
                    networkConnectedNoTimeout()
                        .flatMap {
                            setState {
                                copy(
                                    entry = Loading()
                                )
                            }
                            // short delay before showing the success state
                            Maybe.timer(500L, TimeUnit.MILLISECONDS)
                        }
                        .subscribe(
                            {
                                // update the state with a Success entry
                                setState {
                                    copy(
                                        entry = Success(Unit)
                                    )
                                }
                            },
                            { entryError ->
                                setState {
                                    // Errors from the connection wait, such as `NoNetwork` from
                                    // `networkConnectedNoTimeout`, or from the timer end up here
                                    // as a failed entry.
                                    copy(
                                        entry = Fail(entryError)
                                    )
                                }
                            },
                            Functions.EMPTY_ACTION
                        ).disposeOnClear()
                }
            }
        })
    }

    /**
     * Dagger-facing factory type that the companion uses to build this view model with its
     * injected constructor arguments.
     */
    interface Factory : SgMvRxViewModel.Factory<LotteryState, LotteryUiModel, LotteryViewModel>

    /**
     * The hosting activity must implement `LotteryHost`, because both the injector and the
     * deeplink id come from casting the activity to it. Any other activity fails the cast.
     */
    companion object : SgMvRxViewModelFactory<LotteryState, LotteryUiModel, LotteryViewModel, LotteryComponent, Factory>(
        injectorProvider = {
            (it.activity as LotteryHost).newLotteryComponent()
        }
    ) {
        // A deeplink id produces a state that carries only `lotteryId`. `fetchInitialLottery` then
        // requests that single lottery instead of the list.
        override fun initialState(viewModelContext: ViewModelContext, injector: LotteryComponent): LotteryState? {
            // if this is a deeplink, extract that lottery id
            val lotteryId = (viewModelContext.activity as LotteryHost).extractDeeplinkLotteryId()

            if (lotteryId != null) {
                return LotteryState(lotteryId = lotteryId)
            }

            // With no deeplink id, the initial state comes from the base factory's default.
            return super.initialState(viewModelContext, injector)
        }
    }

    // BEGIN Callback implementation
    override fun close(animated: Boolean) {
        // The dismiss event is tracked with the current lottery id before the navigator closes the
        // screen.
        track(LotteryAnalytics.Event.DISMISS)
        lotteryNavigator.close(animated)
    }
    // END Callback implementation

    fun hasShownInitialContent() = setState { copy(hasAnimatedViewsIn = true) }

    // Lottery Network Connect Checks
    private fun networkConnectedNoTimeout(): Maybe<NetworkStatus> {
        // wait for the network to connect without retries or timeout
        return networkStatusService
            .connected()
            .toMaybe()
            .onErrorResumeNext(Maybe.error<NetworkStatus>(LotteryApiError.NoNetwork))
    }

    /**
     * `5L` is passed to `connectedWithTimeout`. Any error from that call, including the timeout,
     * is replaced by `NoNetwork`. `fetchInitialLottery`'s failure handler reacts to that error by
     * waiting for reconnection.
     */
    private fun networkConnectedWithTimeout(): Maybe<NetworkStatus> {
        // wait for the network to connect and simply stop waiting if we don't get
        // any network connection before the timeout (5s)
        return networkStatusService
            .connectedWithTimeout(5L)
            .toMaybe()
            // if we hit the timeout, simply complete as if there was no network connection
            .onErrorResumeNext(Maybe.error<NetworkStatus>(LotteryApiError.NoNetwork))
    }

    /**
     * `fetchStartTime` is taken before the network wait. The 5000 ms image budget in
     * `prefetchImagesAndDelay` therefore also counts the connection wait and the API call.
     */
    internal fun fetchInitialLottery() = withState { state ->
        val fetchStartTime = SystemClock.uptimeMillis()

        // if a lotteryId was supplied, use that one, otherwise, use the first one
        val deeplinkLotteryId: Single<Lottery> = state.lotteryId?.let { lotteryId ->
            networkConnectedWithTimeout()
                .observeOn(schedulerFactory.api())
                .flatMapSingle {
                    // A response whose `lottery` is null fails with `NoLotteries`, just like an
                    // empty list below.
                    lotteryApi.lottery(lotteryId)
                }
                // unwrap the response
                .flatMap { response ->
                    response.lottery?.let { lottery ->
                        Single.just(lottery)
                    } ?: Single.error(LotteryApiError.NoLotteries)
                }
        } ?: run {
            // In the list path, a null list becomes empty and null entries are dropped. For
            // example, `[null, A, B]` yields A, and `[]` or `[null]` fails with `NoLotteries`.
            networkConnectedWithTimeout()
                .observeOn(schedulerFactory.api())
                .flatMapSingle {
                    // Fetch the lottery
                    lotteryApi.lotteries()
                }
                // unwrap the response
                .map { response ->
                    response
                        .lotteries
                        ?.filterNotNull()
                        ?: emptyList()
                }
                .flatMap { lotteries ->
                    lotteries.getOrNull(0)?.let { lottery ->
                        Single.just(lottery)
                    } ?: Single.error(LotteryApiError.NoLotteries)
                }
        }

        // `execute` stores `Loading` in `lottery` first, then `Success` or `Fail`. A
        // `Fail(NoNetwork)` triggers the reconnect refetch set up in `init`.
        prefetchImagesAndDelay(deeplinkLotteryId, fetchStartTime).execute { copy(lottery = it) }
    }

    /**
     * Reads the id from the loaded lottery. While `lottery` holds no value or the id is null, no
     * request is made and `entry` stays unchanged.
     */
    internal fun enterLottery() = withState { state ->
        state.lottery()?.id?.let { id ->
            networkConnectedWithTimeout()
                .observeOn(schedulerFactory.api())
                .flatMapSingle {
                    // Send the entry request
                    lotteryApi.enterLottery(id)
                }
                // unwrap the response
                .flatMap { response ->
                    response.entry?.lottery?.let { lottery ->
                        Single.just(lottery)
                    } ?: Single.error(LotteryApiError.GeneralError)
                }
                .doOnSuccess {
                    // On success, `lotteryId` and `lottery` are both replaced by the returned
                    // lottery. A later `fetchInitialLottery` therefore requests this id, and the
                    // card reflects the entered state. A response without `entry.lottery` fails
                    // with `GeneralError`.
                    setState {
                        copy(
                            lotteryId = it.id,
                            lottery = Success(it) // update the state with the entered lottery state
                        )
                    }
                }
                .map { Unit }
                .execute { copy(entry = it) }
        }
    }

    /**
     * Delays delivery of the lottery until two header images have been fetched or the time budget
     * runs out. This blocks an io-scheduler thread while waiting.
     */
    private fun prefetchImagesAndDelay(
        single: Single<Lottery>,
        fetchStartTime: Long
    ): Single<Lottery> {
        return single
            .observeOn(schedulerFactory.io())
            .flatMap { lottery ->
                Single.fromCallable {
                    // The count of 2 matches the two fetches below that are given `imageCallback`:
                    // the logo and the countdown border.
                    val imageCountDownLatch = CountDownLatch(2)

                    // Each call to `finished` lowers the latch by one, so the wait ends once both
                    // tracked fetches have finished.
                    val imageCallback = object : FinishingPicassoCallback() {
                        override fun finished() {
                            imageCountDownLatch.countDown()
                        }
                    }

                    // pre-fetch the images; only the logo and the countdown border are waited for
                    picasso
                        .load(lottery.displayInfo?.lotteryLogo?.imageForDevice(context)?.let { Uri.parse(it) })
                        .fetch(imageCallback)

                    // Shares the same callback as the logo fetch, giving the latch its second
                    // count-down.
                    picasso
                        .load(lottery.displayInfo?.lotteryCountdownBorder?.imageForDevice(context)?.let { Uri.parse(it) })
                        .fetch(imageCallback)

                    // The prize image is fetched without the callback, so the wait does not depend
                    // on it.
                    picasso
                        .load(lottery.prize?.image?.imageForDevice(context)?.let { Uri.parse(it) })
                        .fetch()

                    // wait until the images are loaded, but no longer than 5s after the fetch started
                    imageCountDownLatch.await(
                        5000L - (SystemClock.uptimeMillis() - fetchStartTime),
                        TimeUnit.MILLISECONDS
                    )
                    // The lottery is returned whether the latch reached zero or the wait timed
                    // out. The result of `await` is not checked. For example, if 1200 ms have
                    // passed since `fetchStartTime`, the wait lasts at most 3800 ms. If 5000 ms or
                    // more have passed, the timeout is zero or negative and `await` returns at
                    // once.
                    lottery
                }
            }
    }

    /**
     * Maps `LotteryState` onto the UI model. `Uninitialized`, `Loading` and `Fail` of `lottery`
     * pass through, with non-API errors becoming `GeneralError`. Only `Success` builds cards. The
     * cast requires a `LotteryState`.
     */
    override fun buildUiModel(state: MvRxState): Async<LotteryUiModel> {
        state as LotteryState
        val factory = lotteryUiModelFactory
        val lottery = state.lottery
        val entry = state.entry
        val animateIn = !state.hasAnimatedViewsIn
        return when (lottery) {
            Uninitialized -> Uninitialized
            is Loading -> Loading()
            // pass API errors through, anything else becomes a general error
            is Fail -> Fail(if (lottery.error is LotteryApiError) lottery.error else LotteryApiError.GeneralError)
            is Success -> {
                val value = lottery()

                // The three image URIs are fetched again here and also handed to the header. The
                // fetches run on every rebuild while the lottery is loaded.
                val logoUri = value.displayInfo?.lotteryLogo?.imageForDevice(factory.context)?.let { Uri.parse(it) }
                factory.picasso.load(logoUri).fetch()
                val countdownBorderUri =
                    value.displayInfo?.lotteryCountdownBorder?.imageForDevice(factory.context)?.let { Uri.parse(it) }
                factory.picasso.load(countdownBorderUri).fetch()
                val prizeImageUri = value.prize?.image?.imageForDevice(factory.context)?.let { Uri.parse(it) }
                factory.picasso.load(prizeImageUri).fetch()

                // Display colors fall back to app resources when the server value is missing or
                // `toColorIntOrNull` cannot convert it.
                val backgroundColor = value.displayInfo?.backgroundColor.toColorIntOrNull()
                    ?: factory.context.getColorCompat(R.color.sg_lottery_default_background_color)
                val bottomGradientColor = value.displayInfo?.bottomGradientColor.toColorIntOrNull()
                    ?: factory.context.getColorCompat(R.color.sg_transparent)
                val header = LotteryUiModel.Header(
                    value.header,
                    value.description,
                    logoUri,
                    countdownBorderUri,
                    prizeImageUri,
                    backgroundColor,
                    bottomGradientColor
                )

                // `now` is captured once, so every activity and re-entry check below compares
                // against the same instant.
                val prize = value.prize
                val now = Date()
                // The branches are checked in order, and the first match wins. A `CannotEnter`
                // failure overrides the lottery's own active and entered flags.
                val entryCard: LotteryUiModel.EntryCard = when {
                    // The server error message is preferred. When it is null, the factory's result
                    // description is used instead.
                    entry is Fail && entry.error is LotteryApiError.CannotEnter -> LotteryUiModel.EntryCard.CantEnter(
                        factory.context.getString(R.string.sg_lottery_already_entered),
                        entry.error.message ?: factory.resultViewDescription(value, now)
                    )
                    // the lottery can be entered if it was not entered yet or its re-entry time has passed
                    value.isActive(now) && (!value.hasEnteredThisSpecificLottery || value.reenterAtUtc.let { reenterAtUtc ->
                        reenterAtUtc != null && value.isActive(now) && reenterAtUtc.before(now)
                    }) -> {
                        // Reached when the lottery is active and either not entered yet, or
                        // entered with a non-null `reenterAtUtc` earlier than `now`. For example,
                        // a lottery entered with re-entry at 10:00 shows the entry button again at
                        // 10:05.
                        val buttonBackgroundColor = value.displayInfo?.buttonBackgroundColor.toColorIntOrNull()
                            ?: factory.context.getColorCompat(R.color.sg_brand_main_primary)
                        val buttonTextColor = value.displayInfo?.buttonTextColor.toColorIntOrNull()
                            ?: factory.context.getColorCompat(R.color.sg_white)
                        // While an entry request is in flight, the button shows its loading state
                        // instead of the tap-to-enter label.
                        val buttonState = if (entry is Loading) {
                            LotteryUiModel.EntryCard.PreEntry.ButtonState.Loading
                        } else {
                            LotteryUiModel.EntryCard.PreEntry.ButtonState.Ready(
                                factory.context.getString(R.string.sg_lottery_button_tap_to_enter)
                            )
                        }
                        LotteryUiModel.EntryCard.PreEntry(
                            prize?.whatDescription,
                            prize?.title,
                            prize?.whenDescription,
                            prize?.whereDescription,
                            buttonState,
                            buttonBackgroundColor,
                            buttonTextColor,
                            buttonTextColor
                        )
                    }
                    // Active and entered, with re-entry not yet open (no `reenterAtUtc`, or not
                    // yet passed): the post-entry result is shown.
                    value.isActive(now) && value.hasEnteredThisSpecificLottery -> LotteryUiModel.EntryCard.PostEntry(
                        factory.resultViewTitle(value, now),
                        factory.resultViewDescription(value, now)
                    )
                    else -> LotteryUiModel.EntryCard.CantEnter(
                        factory.resultViewTitle(value, now),
                        factory.resultViewDescription(value, now)
                    )
                }

                // Everything below builds the more-info card: prize row, end row, additional
                // description and terms.
                val moreInfoTitle = factory.context.getString(R.string.sg_lottery_title_more_info)
                // The prize value text is formatted through the factory. It is null when the prize
                // or its `valueDescription` is missing.
                val prizeRow = LotteryUiModel.MoreInfoCard.Row(
                    null,
                    factory.context.getString(R.string.sg_lottery_title_prize),
                    prize?.valueDescription?.let { factory.formatAmount(it, value) }
                )
                val endsTitle = factory.context.getString(R.string.sg_lottery_title_ends)
                val endAtUtc = value.endAtUtc
                // Chooses a label: "today" if `endAtUtc` is today, and "tomorrow" if the instant
                // one day earlier is today. Otherwise the weekday, month and day are formatted in
                // the default locale.
                val endDate = when {
                    endAtUtc.isToday() -> factory.context.getString(R.string.sg_lottery_date_today)
                    // tomorrow: one day earlier is today
                    Date(endAtUtc.time - TimeUnit.DAYS.toMillis(1L)).isToday() ->
                        factory.context.getString(R.string.sg_lottery_date_tomorrow)
                    else -> SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(endAtUtc)
                }
                // The am/pm markers are replaced with lowercase strings, so the time reads like
                // `3:30 pm` followed by the time-zone name.
                val endTimeFormat = SimpleDateFormat("h:mm aaa z", Locale.getDefault()).apply {
                    dateFormatSymbols = DateFormatSymbols(Locale.getDefault()).apply {
                        amPmStrings = arrayOf("am", "pm")
                    }
                }
                // The value is the day label and the formatted time joined by a comma, for example
                // the tomorrow label followed by `, 3:30 pm` and the zone.
                val endsRow = LotteryUiModel.MoreInfoCard.Row(
                    null,
                    endsTitle,
                    "$endDate, ${endTimeFormat.format(endAtUtc)}"
                )
                // `descriptionAdditional` goes through the same amount formatting as the prize
                // value, and stays null when absent.
                val descriptionAdditional = value.descriptionAdditional?.let { factory.formatAmount(it, value) }
                val termsTitle = factory.context.getString(R.string.sg_lottery_title_terms_and_conditions)
                val moreInfoCard = LotteryUiModel.MoreInfoCard(
                    moreInfoTitle,
                    prizeRow,
                    endsRow,
                    descriptionAdditional,
                    termsTitle,
                    value.condition?.text
                )

                // Only `NoNetwork` and `GeneralError` entry failures produce an error message.
                // `CannotEnter` is already shown in the entry card, and `NotLoggedIn` or other
                // errors yield null.
                val entryErrorMessage = if (entry is Fail) {
                    when (entry.error) {
                        is LotteryApiError.NoNetwork -> R.string.sg_error_network_issue_short
                        is LotteryApiError.GeneralError -> R.string.sg_error_unknown
                        else -> null
                    }?.let { factory.context.getString(it) }
                } else {
                    null
                }

                // `animateIn` stays true until `hasShownInitialContent` sets `hasAnimatedViewsIn`.
                Success(LotteryUiModel(header, entryCard, moreInfoCard, animateIn, entryErrorMessage))
            }
        }
    }

    /** Analytics */
    fun track(event: LotteryAnalytics.Event) {
        // The lottery id is null while no lottery has loaded, so events sent before loading
        // finishes carry no id.
        withState { state ->
            lotteryAnalytics.track(
                event,
                state.lottery()?.id
            )
        }
    }
}
