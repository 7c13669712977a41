package com.galrotro.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrotro.android.R;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.loaders.FragmentLoader;
import com.galrotro.android.ui.loaders.FragmentLoaderCallback;
import com.galrotro.android.utilities.ActivityProvider;

import javax.inject.Inject;

/**
 * <p>
 *     Resolves a parent component from the parent fragments, the host or the activity and hands it to {@link #injectSelf(Object)},
 *     unless {@link #generateFragmentComponent(Object)} supplies a fragment component of its own.
 * <p>
 * <p>
 *     If the system kills a fragment when memory is low and then restores it, this class will recreate the fragment component for it.
 * <p>
 *
 * @param <FragmentState>     State container saved in and restored from the instance state bundle.
 * @param <FragmentComponent> Component returned by {@link #generateFragmentComponent(Object)}
 */
public abstract class BaseGalroTroFragment<FragmentState extends Parcelable, FragmentComponent> extends RxFragment implements ActivityProvider, ComponentProvider<FragmentComponent> {

    @Inject
    public Logger logger;

    /**
     * Held through the loader manager, so its fragmentComponent and memoryObject outlive a
     * configuration change but not process death.
     */
    public FragmentLoader<FragmentComponent> loader;

    public FragmentState fragmentState;
    public FragmentCreationState fragmentCreationState;
    /**
     * Set in onCreate; with a saved bundle it decides between REVIVAL and RESTORATION.
     */
    public boolean wasFragmentComponentNull;
    /**
     * Kept so the visibility hint can be reapplied once the view state is restored.
     */
    public boolean isVisibleToUser = false;

    /**
     * Receives either the fragment component or the parent component, cast to the fragment's
     * injector type; a parent of another type fails with ClassCastException in the subclass.
     */
    public abstract void injectSelf(FragmentComponent component);

    public abstract View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Used only when there is no saved bundle; null unless overridden.
     */
    public FragmentState createInitialState() {
        return null;
    }

    /**
     * Returning null makes injection go straight to the parent component.
     */
    public FragmentComponent generateFragmentComponent(Object parentComponent) {
        return null;
    }

    public void onCreate() { }

    public void onBeforeCreateView(FragmentCreationState fragmentCreationState) { }

    public void onAfterCreateView(FragmentCreationState fragmentCreationState, Bundle savedInstanceState) { }

    public void setUpMenu(Menu menu) { }

    @CallSuper
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final, so subclasses supply their views through onCreateCustomView.
        return onCreateCustomView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        loader = (FragmentLoader<FragmentComponent>)getLoaderManager().initLoader(0, null, new FragmentLoaderCallback<FragmentComponent>(getContext()));

        // A null memoryObject means the loader is new: first creation, or after the process was
        // killed.
        wasFragmentComponentNull = loader.memoryObject == null;

        if (wasFragmentComponentNull) {
            // Marks the loader, so a later onCreate that gets the same loader reports RESTORATION.
            loader.memoryObject = new Object();
        }

        // nearest component among the parent fragments, then the host, then the activity
        Fragment fragment = getParentFragment();
        Object parentComponent = null;
        while (fragment != null) {
            parentComponent = ComponentProviderUtils.componentOf(fragment);
            if (parentComponent != null) {
                break;
            }
            fragment = fragment.getParentFragment();
        }

        if (parentComponent == null) {
            parentComponent = ComponentProviderUtils.componentOf(getHost());
            if (parentComponent == null) {
                parentComponent = ComponentProviderUtils.componentOf(getActivity());
            }
        }

        // The subclass is asked for a component only when the loader lacks one, so a kept
        // component is reused rather than rebuilt.
        if (loader.fragmentComponent == null) {
            FragmentComponent generatedComponent = generateFragmentComponent(parentComponent);
            loader.fragmentComponent = generatedComponent;
        }

        // Without its own component the fragment injects from the parent; a parent of the wrong
        // type is rethrown naming both classes.
        if (loader.fragmentComponent == null) {
            if (parentComponent == null) {
                throw new IllegalStateException(
                        "parent component was null when fragment component was also null. " +
                        "If you didn't implement " + this.getClass().getCanonicalName() + "#generateFragmentComponent, " +
                        "you probably expected your host activity (" + (getActivity() != null ? getActivity().getClass().getCanonicalName() : "null") + ") to implement your FragmentComponent");
            } else {
                try {
                    injectSelf((FragmentComponent) parentComponent);
                } catch (ClassCastException e) {
                    throw new IllegalArgumentException(parentComponent.getClass().getSimpleName() + " must implement " + this.getClass().getSimpleName() + "'s injector", e);
                }
            }
        } else {
            injectSelf((FragmentComponent) loader.fragmentComponent);
        }

        // Runs after injection, so the subclass hook can use injected fields.
        onCreate();

        // The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            fragmentState = savedInstanceState.getParcelable("fragment.subclassState");
        } else {
            fragmentState = createInitialState();
        }

        // Example: saved bundle plus new loader after process death gives REVIVAL; saved bundle
        // plus kept loader after rotation gives RESTORATION.
        if (savedInstanceState == null) {
            fragmentCreationState = FragmentCreationState.INITIAL;
        } else {
            if (wasFragmentComponentNull) {
                fragmentCreationState = FragmentCreationState.REVIVAL;
            } else {
                fragmentCreationState = FragmentCreationState.RESTORATION;
            }
        }

        // Called before Fragment.onCreate, with state and creation mode already set.
        onBeforeCreateView(fragmentCreationState);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // lets the intent extras unmarshal this app's Parcelable classes
        Intent activityIntent = activity.getIntent();
        if (activityIntent != null) {
            activityIntent.setExtrasClassLoader(BaseGalroTroFragment.class.getClassLoader());
        }
    }

    @CallSuper
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Gets the same creation mode as onBeforeCreateView, now with views and their state
        // restored.
        onAfterCreateView(fragmentCreationState, savedInstanceState);

        //set fragment as visible to user, if it was previously set by setUserVisibleHint(boolean)
        if (isVisibleToUser) {
            setUserVisibleHint(true);
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();

        // Rebuilds the options menu on each resume, so the menu reflects the fragment now shown.
        if (hasOptionsMenu()) {
            activity.supportInvalidateOptionsMenu();
        }
    }

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the key that onCreate reads back.
        outState.putParcelable("fragment.subclassState", fragmentState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.v(getClass().getSimpleName(), String.format("onActivityResult(%s, %s, %s)", requestCode, resultCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onNavigationClick() {
        // Ignored once detached or paused, so getActivity is non-null when it is used.
        if (isAdded() && isResumed()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Gives the toolbar the back arrow (which calls onNavigationClick), the title and subtitle,
     * and, when a menu is given, that menu with its click listener.
     */
    public void setUpNavigationToolbar(Toolbar toolbar, CharSequence title, CharSequence subtitle,
            Integer menuResId, Toolbar.OnMenuItemClickListener menuItemClickListener) {
        toolbar.setNavigationIcon(R.drawable.sg_ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick());
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
        if (menuResId != null) {
            toolbar.getMenu().clear();
            toolbar.inflateMenu(menuResId);
            toolbar.setOnMenuItemClickListener(menuItemClickListener);
        }
    }

    @Override
    public final FragmentComponent getComponent() {
        // Falls back to the activity's component when none was generated; returns null if the
        // activity provides none.
        if ((loader.fragmentComponent == null) && (getActivity() instanceof ComponentProvider)) {
            return (FragmentComponent)((ComponentProvider)getActivity()).getComponent();
        } else {
            return (FragmentComponent) loader.fragmentComponent;
        }
    }

    public enum FragmentCreationState {
        /**
         * Fragment created without saved state
         */
        INITIAL,
        /**
         * Fragment restored from saved state after its retained loader was lost
         */
        REVIVAL,
        /**
         * Fragment restored from saved state while its retained loader was kept
         */
        RESTORATION
    }
}
