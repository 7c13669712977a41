/*
 * Screen that invites the user to share the app with friends. After the first layout it sizes a
 * status bar background and, unless the saved state says it already ran, slides a hand image down
 * into place. The invite button fetches a share URL from feature config, with a fixed fallback URL
 * on error, and opens a chooser. On API 22 and later the chooser reports the picked target through
 * a broadcast pending intent to ShareAppFinishedReceiver. On older versions ACTION_PICK_ACTIVITY
 * is started for a result, and onActivityResult logs the pick and launches it. The parcelable
 * State carries the animation flag and an RxBinder callback id holder, so a fetch in flight can be
 * resubscribed after recreation.
 */
package com.galrotro.android.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrotro.android.DrawerOption;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.configuration.feature.FeatureConfigs;
import com.galrotro.android.configuration.feature.FeatureController;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.ShareAppActivityComponent;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.receiver.shareapp.ShareAppFinishedReceiver;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.ui.util.OnGlobalLayoutHelper;
import com.galrotro.android.ui.util.WindowUtils;
import com.galrotro.android.ui.utilities.CoreActivityUtilsKt;
import com.galrotro.java.tracker.TsmEnumUserReferReferralType;
import com.galrotro.java.tracker.TsmUserReferClick;
import com.galrotro.java.tracker.TsmUserReferSelect;
import com.galrotro.java.tracker.TsmUserReferShow;

import javax.inject.Inject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import rx.Observable;
import rx.Observer;

public class ShareAppActivity extends BaseFragmentActivity {

    /**
     * The same request code is used for the pending broadcast and for startActivityForResult, and
     * onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_SHARE_APP = 8;
    @BindView(R.id.status_bar_background) View statusbarBackground;
    @BindView(R.id.share_app_hand_with_tickets) ImageView handWithTickets;
    @BindView(R.id.layout_coordinator) CoordinatorLayout layoutCoordinator;
    /**
     * It stays null until the first layout starts the hand animation, which is why onPause and
     * onResume test it before pausing or resuming.
     */
    AnimatorSet animatorSet;
    @Inject SearchController searchController;
    @Inject FeatureController featureController;
    @Inject RxBinder rxBinder;

    @NonNull
    @Override
    protected final Object generateComponent(@NonNull final ActivityComponent parentComponent) {
        return parentComponent.newShareAppActivityComponent();
    }

    @Override
    protected final void injectSelf(Object component) {
        ((ShareAppActivityComponent)component).inject(this);
    }

    @Override
    public final Parcelable createInitialState() {
        return new State();
    }

    @Override
    public final void onCreate() {
        setWantsDrawer(true);
        setRootAppBarDisabled(true);
        setWantsContentFullscreen(true);
        super.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each start, so the screen view and the show event are logged whenever
        // the activity becomes started again, not just once.
        analytics.logScreen("Share With Friends View", null, null);
        analytics.track(new TsmUserReferShow());
    }

    @Override
    public final void onAfterCreateView(@NonNull CreationState creationState) {
        super.onAfterCreateView(creationState);
        // The holder's id is -1 when no fetch was pending; any other id on a restored creation
        // means a fetch was bound before recreation.
        boolean isRestoring = creationState != CreationState.INITIAL;

        if (isRestoring && ((State) getState()).fetchBranchLinkCallbackIdHolder.id != -1) {
            // The fetch is subscribed again through rebind with the saved id, this activity and
            // the holder, and a fresh observer, so its result can still open the chooser.
            getFetchAppShareLinkObservable()
                    .compose(rxBinder.rebind(((State) getState()).fetchBranchLinkCallbackIdHolder.id, this, ((State) getState()).fetchBranchLinkCallbackIdHolder))
                    .subscribe(getFetchAppShareLinkObserver());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (animatorSet != null) {
            animatorSet.resume();
        }
    }

    @Override
    protected final void setContentView() {
        setContentView(R.layout.activity_share_app);
        // The @BindView fields stay null until this bind, so it must follow setContentView and
        // precede any use of them below.
        ButterKnife.bind(this);

        // Once laid out, size the status bar background and slide the hand in if it hasn't been shown yet
        OnGlobalLayoutHelper.doOnce(CoreActivityUtilsKt.getRootView(this), new OnGlobalLayoutHelper.OnGlobalLayout() {
            @Override
            public void onFirstGlobalLayout() {
                // The cast requires statusbarBackground's parent to be a FrameLayout; any other
                // parent would throw a ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) statusbarBackground.getLayoutParams();
                layoutParams.height = WindowUtils.getTitleBarHeight(getWindow());
                statusbarBackground.setLayoutParams(layoutParams);
                statusbarBackground.setBackgroundColor(ContextCompat.getColor(ShareAppActivity.this, R.color.galrotro_red_dark));
                // The flag lives in the parcelable State, so a recreated activity skips the
                // animation once it has ended; a recreation before the end leaves it false and the
                // slide plays again.
                if (!((State) getState()).handAnimationFinished) {
                    handWithTickets.setVisibility(View.VISIBLE);
                    animatorSet = new AnimatorSet();

                    // The hand's height is known because this runs after layout; a 240 px tall
                    // image starts at translationY -240, fully above its place, and moves to 0
                    // over 300 ms.
                    ObjectAnimator handWithTicketsAnimator = ObjectAnimator.ofFloat(handWithTickets, View.TRANSLATION_Y, -handWithTickets.getHeight(), 0);
                    handWithTicketsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    handWithTicketsAnimator.setDuration(300);
                    handWithTicketsAnimator.setRepeatCount(0);
                    animatorSet.play(handWithTicketsAnimator);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ((State) getState()).handAnimationFinished = true;
                        }
                    });
                    animatorSet.start();
                }
            }
        });

        badgedDrawerArrowDrawable.setColor(Color.WHITE);
        badgedDrawerArrowDrawable.setBadgeStrokeColor(ContextCompat.getColor(this, R.color.galrotro_red));

        // The coordinator's own status bar drawable is cleared, leaving the view sized at first
        // layout to fill that area.
        layoutCoordinator.setStatusBarBackground(null);
    }

    @OnClick(R.id.share_app_invite_button)
    public void onInviteFriendsButtonClicked() {
        analytics.logEvent(null, "Referral Share", "click", null, null);
        analytics.track(new TsmUserReferClick(TsmEnumUserReferReferralType.UNPAID));
        // Binding with the State's holder records the fetch there, which is what onAfterCreateView
        // checks after a recreation.
        getFetchAppShareLinkObservable()
                .compose(rxBinder.bind(this, ((State) getState()).fetchBranchLinkCallbackIdHolder))
                .subscribe(getFetchAppShareLinkObserver());
    }

    private Observable<String> getFetchAppShareLinkObservable() {
        //noinspection CodeBlock2Expr
        return RxJavaInterop.toV1Single(featureController
                .get(FeatureConfigs.BRANCH_SHARE_APP_URL))
                .toObservable()
                .onErrorReturn(t -> {
                    return "https://share-links.example/share";
                })

                .compose(rxBinder.schedule());
    }

    private Observer<String> getFetchAppShareLinkObserver() {
        return new EmptySubscriber<String>() {
            @Override
            public void onNext(String appShareLink) {
                // Intent.createChooser with an IntentSender exists from API 22, which is why older
                // versions use the picker below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    String chooserTitle = getString(R.string.share_app_chooser_title);
                    Intent intent = IntentFactory.getShareAppIntent(ShareAppActivity.this, appShareLink);
                    Intent broadcastIntent = new Intent(ShareAppActivity.this, ShareAppFinishedReceiver.class);
                    broadcastIntent.setAction("com.galrotro.android.actions.SHARE_APP_FINISHED");
                    // FLAG_UPDATE_CURRENT reuses a matching pending intent for this request code
                    // and replaces its extras with this intent's.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(ShareAppActivity.this, REQUEST_CODE_SHARE_APP, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    startActivity(Intent.createChooser(intent, chooserTitle, pendingIntent.getIntentSender()));
                } else {
                    // The picker returns the chosen intent in onActivityResult instead of starting
                    // it.
                    @SuppressWarnings("IntentResolverGrantFlags")
                    final Intent chooserIntent = new Intent(Intent.ACTION_PICK_ACTIVITY);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.share_app_chooser_title));
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, IntentFactory.getShareAppIntent(ShareAppActivity.this, appShareLink));
                    startActivityForResult(chooserIntent, REQUEST_CODE_SHARE_APP);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass; a cancelled pick gives no OK result, and the component names
        // the package sent to analytics.
        if (requestCode == REQUEST_CODE_SHARE_APP && resultCode == RESULT_OK && data != null && data.getComponent() != null) {
            analytics.onShareAppTargetPackageSelected();
            analytics.track(new TsmUserReferSelect(data.getComponent().getPackageName(), TsmEnumUserReferReferralType.UNPAID));
            // The activity starts the returned intent itself, because the picker only hands it
            // back.
            startActivity(data);
        }
    }

    @Override
    public final DrawerOption getSelectedDrawerOption() {
        return DrawerOption.SHARE_APP;
    }

    @Override
    public final void onDrawerShareAppClicked() {
        // This screen is already the share option, so picking it from the drawer only closes the
        // drawer.
        drawerLayout.closeDrawers();
    }

    public static class State implements Parcelable {

        boolean handAnimationFinished;
        RxBinder.StateCallbackIdHolder fetchBranchLinkCallbackIdHolder = new RxBinder.StateCallbackIdHolder();

        public State() {
        }

        protected State(Parcel in) {
            // Fields are read in the order writeToParcel writes them, an int and then the holder;
            // 1 means true and any other value false.
            handAnimationFinished = in.readInt() == 1;
            // The holder's class loader lets the parcel rebuild the RxBinder.StateCallbackIdHolder
            // type.
            fetchBranchLinkCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(handAnimationFinished ? 1 : 0);
            dest.writeParcelable(fetchBranchLinkCallbackIdHolder, flags);
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            public State createFromParcel(Parcel source) {
                return new State(source);
            }

            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }

}
