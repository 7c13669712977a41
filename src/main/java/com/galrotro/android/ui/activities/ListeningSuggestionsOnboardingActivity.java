/*
 * Runs a short opt-in flow for listening suggestions. The first fragment asks the user to enable
 * or disable them. Its listener saves the answer in the injected Onboarding object, logs an
 * analytics edit event, and then either finishes the activity or, when enabled and the package
 * com.spotify.music is installed, swaps in a second fragment that offers to open that app.
 * setContentView picks whichever of the two fragments the fragment manager still holds under its
 * tag and reattaches the matching listener, so a restored fragment reports back to this activity
 * instance. Every fragment swap goes through setActiveFragment, which replaces the content of
 * fragment_container under a tag.
 */
package com.galrotro.android.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrotro.android.R;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.ListeningSuggestionsOnboardingActivityComponent;
import com.galrotro.android.ui.fragments.ListeningSuggestionsOnboardingFragment;
import com.galrotro.android.ui.fragments.ListeningSuggestionsSpotifyOnboardingFragment;
import com.galrotro.android.utilities.Onboarding;
import com.galrotro.java.tracker.TsmEnumUserPreferencesListeningPreferenceChoice;
import com.galrotro.java.tracker.TsmEnumUserPreferencesPreferenceType;
import com.galrotro.java.tracker.TsmUserPreferencesListeningEdit;
import com.galrotro.java.tracker.TsmUserPreferencesShow;

public class ListeningSuggestionsOnboardingActivity extends BaseFragmentActivity
{
    /**
     * Filled in by ListeningSuggestionsOnboardingActivity_MembersInjector when the component's
     * inject method runs. The opt-in listener reads it without a null check.
     */
    Onboarding onboarding;

    //==============================================================================================
    // INJECTION LIFECYCLE
    //==============================================================================================

    @NonNull
    @Override
    protected Object generateComponent(@NonNull ActivityComponent parentComponent)
    {
        // The subcomponent built here is the object that injectSelf later casts and calls inject
        // on.
        return parentComponent.newListeningSuggestionsOnboardingActivityComponent();
    }

    /**
     * Expects the object built by generateComponent. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    protected void injectSelf(@NonNull Object component)
    {
        ((ListeningSuggestionsOnboardingActivityComponent)component).inject(this);
    }

    //==============================================================================================
    // GENERATE ACTIVITY
    //==============================================================================================

    @Override
    public void onCreate()
    {
        super.onCreate();
        setDisableRootLayouts();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Logs a show event of type LISTENING on every onStart, so coming back to a stopped
        // activity logs it again.
        TsmUserPreferencesShow show = new TsmUserPreferencesShow();
        show.preference_type = TsmEnumUserPreferencesPreferenceType.LISTENING;
        analytics.track(show);
    }

    //==============================================================================================
    // SET CONTENT VIEW
    //==============================================================================================

    @Override
    protected void setContentView()
    {
        setContentView(2130903085);

        // The second fragment is looked for first because it only ever exists after the user
        // enabled suggestions. If it is present, it is the screen to show again.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ListeningSuggestionsSpotifyOnboardingFragment");
        if (fragment != null) {
            ((ListeningSuggestionsSpotifyOnboardingFragment)fragment).listener = listeningSuggestionsSpotifyOnboardingListener;
            setActiveFragment(fragment, "ListeningSuggestionsSpotifyOnboardingFragment", true);
        }
        else {
            // Otherwise reuse a restored opt-in fragment, or create a new one on first launch. It
            // is shown without the animated transition because it is the starting screen.
            fragment = getSupportFragmentManager().findFragmentByTag("ListeningSuggestionsOnboardingFragment");
            if (fragment == null) {
                fragment = ListeningSuggestionsOnboardingFragment.newInstance();
            }
            ((ListeningSuggestionsOnboardingFragment)fragment).listener = listeningSuggestionsOnboardingListener;
            setActiveFragment(fragment, "ListeningSuggestionsOnboardingFragment", false);
        }
    }

    //==============================================================================================
    // CREATE INSTANCE STATE
    //==============================================================================================

    @Override
    public Parcelable createInitialState()
    {
        return null;
    }

    //==============================================================================================
    // EVENT HANDLING
    //==============================================================================================

    private ListeningSuggestionsOnboardingFragment.ListeningSuggestionsOnboardingListener listeningSuggestionsOnboardingListener
        = new ListeningSuggestionsOnboardingFragment.ListeningSuggestionsOnboardingListener() {
        @Override
        public void onListeningSuggestionsEnabled(final boolean enable)
        {
            // The preference is saved, and on disable the controller is stopped, before analytics
            // and any screen change, so the choice is stored even when finish follows right away.
            onboarding.getOnboardingPreferences().enableListeningSuggestions(enable);
            if (!enable) {
                onboarding.listeningSuggestionsController.stopProvidingListeningSuggestions();
            }
            // Set for both answers, marking that the user made an explicit choice either way.
            onboarding.hasExplicitlyOptedInOrOutOfListeningSuggestions = true;
            if (enable) {
                analytics.track(new TsmUserPreferencesListeningEdit(TsmEnumUserPreferencesListeningPreferenceChoice.ENABLE));
                // Example: enable true with the package installed shows the second fragment and
                // keeps the activity open. Enable true without the package finishes at once, as
                // does enable false.
                if (isSpotifyInstalled()) {
                    Fragment fragment = ListeningSuggestionsSpotifyOnboardingFragment.newInstance();
                    ((ListeningSuggestionsSpotifyOnboardingFragment)fragment).listener = listeningSuggestionsSpotifyOnboardingListener;
                    setActiveFragment(fragment, "ListeningSuggestionsSpotifyOnboardingFragment", true);
                }
                else {
                    finish();
                }
            }
            else {
                analytics.track(new TsmUserPreferencesListeningEdit(TsmEnumUserPreferencesListeningPreferenceChoice.DISABLE));
                finish();
            }
        }
    };

    /**
     * Handles the second fragment's two outcomes. Both of them end the activity.
     */
    private ListeningSuggestionsSpotifyOnboardingFragment.ListeningSuggestionsSpotifyOnboardingListener listeningSuggestionsSpotifyOnboardingListener
        = new ListeningSuggestionsSpotifyOnboardingFragment.ListeningSuggestionsSpotifyOnboardingListener() {
        @Override
        public void onOpenSpotify()
        {
            // getLaunchIntentForPackage looks up the launcher entry of the same package that
            // isSpotifyInstalled checked before this fragment was first shown.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.spotify.music");
            startActivity(launchIntent);
            // Finishing after startActivity closes the onboarding, so leaving the other app does
            // not return to this screen.
            finish();
        }

        @Override
        public void onCanceled()
        {
            finish();
        }
    };

    //==============================================================================================
    // ACTIVE FRAGMENT
    //==============================================================================================

    private void setActiveFragment(@NonNull Fragment frag, @NonNull String tag, boolean animateTransition)
    {
        // replace removes whatever fragment is in fragment_container and adds frag under tag, the
        // same tag setContentView searches for. No back stack entry is added, so Back leaves the
        // activity instead of returning to the earlier fragment.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animateTransition) {
            // The four animation resources are passed in the order setCustomAnimations takes them:
            // enter, exit, pop enter, pop exit.
            transaction.setCustomAnimations(2130968588, 2130968592, 2130968587, 2130968593);
        }
        transaction.replace(R.id.fragment_container, frag, tag).commit();
    }

    //==============================================================================================
    // SPOTIFY
    //==============================================================================================

    private boolean isSpotifyInstalled()
    {
        final String SPOTIFY_PACKAGE = "com.spotify.music";
        // getPackageInfo throws NameNotFoundException when no package of that name is installed,
        // and the catch below turns that into false. The returned info itself is never used.
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(SPOTIFY_PACKAGE, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
