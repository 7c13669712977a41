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
 * Second listening-suggestions onboarding step, shown when Spotify is installed: offers to open
 * Spotify or to skip, and reports the choice to its listener.
 */
public class ListeningSuggestionsSpotifyOnboardingFragment extends Fragment {

    /**
     * Set by the hosting activity each time the fragment is attached to it.
     */
    public ListeningSuggestionsSpotifyOnboardingListener listener;

    public static ListeningSuggestionsSpotifyOnboardingFragment newInstance() {
        return new ListeningSuggestionsSpotifyOnboardingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listening_suggestions_spotify_onboarding, container, false);
        view.findViewById(R.id.listening_suggestions_spotify_onboarding_open).setOnClickListener(v -> listener.onOpenSpotify());
        view.findViewById(R.id.listening_suggestions_spotify_onboarding_cancel).setOnClickListener(v -> listener.onCanceled());
        return view;
    }

    public interface ListeningSuggestionsSpotifyOnboardingListener {
        void onOpenSpotify();

        void onCanceled();
    }
}
