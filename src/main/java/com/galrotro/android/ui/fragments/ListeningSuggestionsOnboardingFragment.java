package com.galrotro.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrotro.android.R;

/**
 * First listening-suggestions onboarding step: asks whether suggestions from the music the user
 * plays should be turned on, and reports the answer to its listener.
 */
public class ListeningSuggestionsOnboardingFragment extends Fragment {

    /**
     * Set by the hosting activity each time the fragment is attached to it.
     */
    public ListeningSuggestionsOnboardingListener listener;

    public static ListeningSuggestionsOnboardingFragment newInstance() {
        return new ListeningSuggestionsOnboardingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listening_suggestions_onboarding, container, false);
        view.findViewById(R.id.listening_suggestions_onboarding_enable).setOnClickListener(v -> listener.onListeningSuggestionsEnabled(true));
        view.findViewById(R.id.listening_suggestions_onboarding_disable).setOnClickListener(v -> listener.onListeningSuggestionsEnabled(false));
        return view;
    }

    public interface ListeningSuggestionsOnboardingListener {
        void onListeningSuggestionsEnabled(boolean enable);
    }
}
