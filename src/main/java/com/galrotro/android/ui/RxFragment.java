/*
 * Mirrors each Fragment lifecycle callback into one BehaviorSubject that all three
 * LifecycleProvider methods read. lifecycle() exposes the raw events, bindUntilEvent ends a stream
 * at a fixed event, and bindToLifecycle ends it at the event paired with the latest one.
 * Start-side events are pushed after super runs and end-side events before it, so bound streams
 * finish while the fragment is still in the state they needed. An override of a callback that
 * skips super never emits its event.
 */
package com.galrotro.android.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.OutsideLifecycleException;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment that publishes its lifecycle as {@link FragmentEvent}s, so subscriptions can be bound to it.
 */
public abstract class RxFragment extends Fragment implements LifecycleProvider<RxFragment.FragmentEvent> {

    public enum FragmentEvent { ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH }

    /**
     * A BehaviorSubject keeps the latest event and hands it to late subscribers, which is how
     * bindToLifecycle knows where the fragment currently is.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /** Each event is paired with the event that ends it. */
    private static final Function<FragmentEvent, FragmentEvent> FRAGMENT_LIFECYCLE = event -> {
        // For example, a stream bound after RESUME ends at PAUSE, and one bound after PAUSE ends
        // at STOP, since PAUSE has already passed.
        switch (event) {
            case ATTACH: return FragmentEvent.DETACH;
            case CREATE: return FragmentEvent.DESTROY;
            case CREATE_VIEW: return FragmentEvent.DESTROY_VIEW;
            case START: return FragmentEvent.STOP;
            case RESUME: return FragmentEvent.PAUSE;
            case PAUSE: return FragmentEvent.STOP;
            case STOP: return FragmentEvent.DESTROY_VIEW;
            case DESTROY_VIEW: return FragmentEvent.DESTROY;
            case DESTROY: return FragmentEvent.DETACH;
            // Only DETACH reaches here, because nothing follows it, so binding after detach raises
            // OutsideLifecycleException.
            default: throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle when outside of it.");
        }
    };

    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        // hide() returns a plain Observable, so callers cannot cast it back to the subject and
        // push events of their own.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end event is looked up from the latest event through FRAGMENT_LIFECYCLE, not fixed
        // when the transformer is built.
        return RxLifecycle.bind(lifecycleSubject, FRAGMENT_LIFECYCLE);
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW comes from onViewCreated, so work bound at this point already has the view.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Emitting before super ends RESUME-bound streams while the fragment is still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Emitting before super stops view-bound streams while the view still exists.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
