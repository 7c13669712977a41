/*
 * Persists SDK state in the "mdisdk_preferences" SharedPreferences file: options, config with a
 * timestamp, the device token, a queue of undelivered events and a migration flag. Stored strings
 * are letter-shifted by 27 on write and by -27 on read, so every reader of a key must undo the
 * shift its writer applied. migratePreferences copies values from the older "mdisdk" file and an
 * older unshifted options key into the current keys, clears the old data, then sets the flag. Most
 * methods catch every Throwable and pass it to MobileIntelligence.reportError instead of throwing.
 */
package com.caltenor.ai.mdisdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PrefsStore {

    /**
     * An empty string is what saveOptions writes here to reset the token; a null token makes
     * shiftLetters throw, and this method does not catch it.
     */
    public static void saveDeviceToken(Context context, String deviceToken) {
        SharedPreferences preferences =
                context.getSharedPreferences(
                        "mdisdk_preferences", Context.MODE_PRIVATE);
        preferences.edit().putString("daawerbUUmdbrhu", shiftLetters(27, deviceToken)).apply();
    }

    // Rotates every letter by the given amount within its case; other characters are kept.
    public static String shiftLetters(int shift, String str) {
        StringBuilder shifted = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char currentChar = str.charAt(i);
            if (Character.isLetter(currentChar)) {
                // Any letter that is not lowercase is measured from 'A'.
                char baseChar = Character.isLowerCase(currentChar) ? 'a' : 'A';
                // Shift 27 acts like shift 1, for example 'z' gives (25 + 27) % 26 = 0, which is
                // 'a'.
                int index = (currentChar - baseChar + shift) % 26;
                // Java's % keeps the dividend's sign, so negative shifts need this, for example
                // 'a' with -27 gives -1, then 25, which is 'z'.
                if (index < 0) index += 26;
                char shiftedChar = (char) (baseChar + index);
                shifted.append(shiftedChar);
            } else {
                shifted.append(currentChar);
            }
        }
        return shifted.toString();
    }

    /**
     * One edit writes the shifted config, the current time in milliseconds and the fixed value 80,
     * so all three are applied together.
     */
    public static void saveConfig(Context context, String config) {
        SharedPreferences prefs =
                context.getSharedPreferences(
                        "mdisdk_preferences", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("ueuerfgvtgTTJHgerf", shiftLetters(27, config))
                .putLong("qqweyhhYYasdrNN", System.currentTimeMillis())
                .putInt("447xdDDrhJJjddD", 80)
                .apply();
    }

    public static PrefsStore instance;

    /**
     * Creates the instance on first call; every member of this class is static, so the instance
     * holds no state of its own.
     */
    public static PrefsStore getInstance() {
        if (instance == null) instance = new PrefsStore();
        return instance;
    }

    /**
     * Empties the whole older file and removes two keys from the current one, including the older
     * options key that migratePreferences reads.
     */
    public static void clearStoredData(Context context) {
        SharedPreferences oldPrefs =
                context.getSharedPreferences("mdisdk", Context.MODE_PRIVATE);

        oldPrefs.edit().clear().apply();

        SharedPreferences prefs_preference =
                context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE);
        prefs_preference.edit().remove("kdjdriMMMjdurIII").apply();
        prefs_preference.edit().remove("someSharedPreferences3").apply();
    }

    public static void saveOptions(Context context, Options options) {
        try {
            SharedPreferences prefs =
                    context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE);

            Options origOptions = null;

            try {
                String json = prefs.getString("vviisJJl12223aa6", null);
                // A value that fails to parse leaves origOptions null, which then resets the token
                // just like having nothing stored.
                if (json != null) origOptions = new Gson().fromJson(shiftLetters(-27, json), Options.class);
            } catch (Throwable ignored) {
                MobileIntelligence.reportError(ignored);
            }

            // A changed environment invalidates the stored device token.
            if (origOptions == null || origOptions.environment != options.environment) {
                // The token is also reset on the first save, when no previous options exist.
                PrefsStore.getInstance().saveDeviceToken(context, "");
            }

            // Only letters are shifted, so JSON braces, quotes and digits survive and the stored
            // string still parses after shifting back.
            String json = new Gson().toJson(options);
            prefs.edit().putString("vviisJJl12223aa6", shiftLetters(27, json)).apply();
        } catch (Throwable ignored) {
            MobileIntelligence.reportError(ignored);
        }
    }

    public static void clearQueuedEvents(Context context) {
        try {
            // The inner try lets the queue key below be cleared even if clearing the first key
            // fails.
            try {
                SharedPreferences prefs =
                        context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE);
                // SharedPreferences treats a null value as removing the key.
                prefs.edit().putString("someSharedPreferences2", null).apply();
            } catch (Throwable ignored) {
                MobileIntelligence.reportError(ignored);
            }

            SharedPreferences prefs =
                    context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE);
            prefs.edit().putString("xxdrrEpp6re38", null).apply();
        } catch (Throwable ignored) {
            MobileIntelligence.reportError(ignored);
        }
    }

    /**
     * Returns null both when no queue is stored and when reading fails, so callers must handle
     * null.
     */
    public static ArrayList<String> getQueuedEvents(Context context) {
        try {
            SharedPreferences prefs =
                    context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE);

            String json = prefs.getString("xxdrrEpp6re38", null);

            if (json != null) {
                // The list itself is plain JSON; only each entry is shifted, so entries are undone
                // one by one below.
                ArrayList<String> events =
                        new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());

                for (int i = 0; i < events.size(); i++) {
                    events.set(i, shiftLetters(-27, events.get(i)));
                }

                return events;
            }
        } catch (Throwable t) {
            MobileIntelligence.reportError(t);
        }
        return null;
    }

    /**
     * Appends one undelivered event to the queue that getQueuedEvents reads, shifted like the
     * entries already there.
     */
    public static void queueEvent(Context context, String event) {
        try {
            // Reads the whole list and rewrites it, so the queue stays one JSON array under one
            // key.
            ArrayList<String> events = getQueuedEvents(context);
            if (events == null) events = new ArrayList<>();
            events.add(event);
            // Entries come back unshifted from getQueuedEvents, so all of them are shifted again,
            // for example stored ["b"] reads as ["a"], adding "c" gives ["a","c"], written as
            // ["b","d"].
            for (int i = 0; i < events.size(); i++) {
                events.set(i, shiftLetters(27, events.get(i)));
            }
            context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE)
                    .edit().putString("xxdrrEpp6re38", new Gson().toJson(events)).apply();
        } catch (Throwable t) {
            MobileIntelligence.reportError(t);
        }
    }

    /**
     * Order matters: saveOptions may reset the token to an empty string, so the old token is
     * copied only afterwards, and old data is cleared only after everything is copied.
     */
    public static void migratePreferences(Context context) {
        try {
            SharedPreferences oldPrefs =
                    context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE);

            Options options = null;
            try {
                String json = oldPrefs.getString("kdjdriMMMjdurIII", null);
                // The older key holds unshifted JSON, unlike the key saveOptions writes.
                if (json != null) options = new Gson().fromJson(json, Options.class);
            } catch (Throwable ignored) {
                MobileIntelligence.reportError(ignored);
            }

            if (options != null) saveOptions(context, options);

            SharedPreferences oldPrefs_migrate =
                    context.getSharedPreferences("mdisdk", Context.MODE_PRIVATE);

            int configLastUpdatedSdkVersion =
                    oldPrefs_migrate.getInt("configLastUpdatedSdkVersion", 0);

            long configLastUpdated = oldPrefs_migrate.getLong("configLastUpdated", 0);

            // A missing old config yields an empty string, which saveConfig still writes along
            // with a fresh timestamp.
            String config = oldPrefs_migrate.getString("config", "");
            saveConfig(context, config);

            String deviceToken = oldPrefs_migrate.getString("deviceToken", "");

            // Only a non-empty old token is copied, so a missing one does not overwrite the
            // current key.
            if (deviceToken != null && !deviceToken.isEmpty()) {
                saveDeviceToken(context, oldPrefs_migrate.getString("deviceToken", ""));
            }

            clearStoredData(context);

            // Skipped if any earlier step throws, because the outer catch jumps past it.
            markMigrated(context);
        } catch (Throwable t) {
            MobileIntelligence.reportError(t);
        }
    }

    public static void markMigrated(Context context) {
        try {
            SharedPreferences prefs =
                    context.getSharedPreferences("mdisdk_preferences", Context.MODE_PRIVATE);
            // Stores 1 under the flag key.
            prefs.edit().putInt("zdkJKOYRHkmkjhj", 1).apply();
        } catch (Throwable ignored) {
            MobileIntelligence.reportError(ignored);
        }
    }
}
