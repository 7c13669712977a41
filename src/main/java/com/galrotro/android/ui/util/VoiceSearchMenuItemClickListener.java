/*
 * Builds a voice-search intent for one menu item when the listener is constructed, and launches
 * that intent when the item is clicked. The constructor asks SearchManager for the searchable
 * configuration of the given activity. It builds a web-search intent when that configuration asks
 * for one, and otherwise a speech-recognizer intent. If neither intent is built, or no installed
 * activity resolves it, the item is hidden and disabled. Clicks do something only for the item id
 * captured at construction, and only when an intent exists.
 */
package com.galrotro.android.ui.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.galrotro.android.ui.activities.SearchActivity;

public final class VoiceSearchMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	@SuppressWarnings("rawtypes")
	private Class activityClass = SearchActivity.class;
	private Context context;
	/**
	 * Stays null when there is no searchable info or neither voice mode is configured;
	 * onMenuItemClick checks for that null.
	 */
	private Intent intentSearch;
	private int menuItemId;
	@SuppressWarnings("rawtypes")
	public VoiceSearchMenuItemClickListener(Activity activity, MenuItem menuItem, Class activityClass) {
		this.context = activity;
		this.menuItemId = menuItem.getItemId();
		this.activityClass = activityClass;
		// The component is built from the canonical class name, so the lookup matches only a
		// searchable entry registered under that fully qualified name.
		SearchableInfo searchableInfo = ((SearchManager)context.getSystemService(Context.SEARCH_SERVICE)).
																getSearchableInfo(new ComponentName(context.getPackageName(), this.activityClass.getCanonicalName()));
		if (null != searchableInfo) {
			// Web search takes precedence when both flags are set; if neither flag is set,
			// intentSearch stays null.
			if (searchableInfo.getVoiceSearchLaunchWebSearch())
				intentSearch = getSearchWebIntent(searchableInfo);
			else if (searchableInfo.getVoiceSearchLaunchRecognizer())
				intentSearch = getSearchSpeechIntent(searchableInfo);
		}
		//Disable menu item if the search isn't supported
		if (null == intentSearch || context.getPackageManager().queryIntentActivities(intentSearch, 0).isEmpty()) {
			menuItem.setEnabled(false);
			menuItem.setVisible(false);
		}
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		boolean handled = false;
		// Returning false for other item ids leaves those clicks to the menu's normal handling.
		if (item.getItemId() == menuItemId && null != intentSearch) {
			context.startActivity(intentSearch);
			handled = true;
		}
		return handled;
	}
	@Nullable
	private Intent getSearchWebIntent(@NonNull SearchableInfo searchableInfo) {
		Intent intentWebSearch = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
		intentWebSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intentWebSearch.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		// The copy adds the search activity's short flattened name as the calling package, or a
		// null extra when no search activity is declared.
		Intent intentWindowsUi = new Intent(intentWebSearch);
		ComponentName searchActivity = searchableInfo.getSearchActivity();
		intentWindowsUi.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, searchActivity == null ? null : searchActivity.flattenToShortString());
		return intentWindowsUi;
	}
	@Nullable
	private Intent getSearchSpeechIntent(@NonNull SearchableInfo searchableInfo) {
		String languageModel, prompt, language;
		int maxResults;
		Intent intentSpeechSearch = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intentSpeechSearch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle appData = new Bundle();
		ComponentName callingActivity = new ComponentName(context.getPackageName(), activityClass.getCanonicalName());
		// The recognizer's results are delivered to this same activity as an ACTION_SEARCH intent,
		// through a PendingIntent with request code 0 and no flags.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_SEARCH).setComponent(callingActivity), 0);
		Intent intentCompat = new Intent(intentSpeechSearch);
		Resources resources = context.getResources();
		// A resource id of 0 means the attribute is unset. The language model then falls back to
		// free-form, prompt and language go in as null extras, and max results defaults to 1.
		if (searchableInfo.getVoiceLanguageModeId() != 0)
			languageModel = resources.getString(searchableInfo.getVoiceLanguageModeId());
		else
			languageModel = RecognizerIntent.LANGUAGE_MODEL_FREE_FORM;
		if (searchableInfo.getVoicePromptTextId() != 0)
			prompt = resources.getString(searchableInfo.getVoicePromptTextId());
		else
			prompt = null;
		if (searchableInfo.getVoiceLanguageId() != 0)
			language = resources.getString(searchableInfo.getVoiceLanguageId());
		else
			language = null;
		if (searchableInfo.getVoiceMaxResults() != 0)
			maxResults = searchableInfo.getVoiceMaxResults();
		else
			maxResults = 1;
		intentCompat.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, languageModel);
		intentCompat.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
		intentCompat.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
		intentCompat.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, maxResults);
		intentCompat.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, callingActivity.flattenToShortString());
		intentCompat.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, pendingIntent);
		// An empty bundle is attached, so no app data travels with the results.
		intentCompat.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT_BUNDLE, appData);
		return intentCompat;
	}
}
