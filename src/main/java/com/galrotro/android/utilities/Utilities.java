/*
 * Reads the app's own package info once, when the class is first used, and keeps its version code,
 * the major version parsed from the version name, and a comma-joined string of package name,
 * version name, version code, board, brand, model, OS release and installer. The getters only
 * return these cached values, and getString resolves a string resource through the running
 * application.
 */
package com.galrotro.android.utilities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galrotro.android.GalroTroApplication;

import java.lang.reflect.Method;

public final class Utilities
{
	private static String installedFrom;
	private static String phoneInfo = null;
	private static Method installerPackageNameMethod;
	/**
	 * Stays 0, as does majorVersion, when the package lookup fails.
	 */
	private static int currentVersion = 0;
	private static int majorVersion;

	/**
	 * Runs once, on first use of the class, and needs GalroTroApplication.getApplication() to
	 * return the running application already.
	 */
	static
	{
		installedFrom = null;

		final PackageManager pm = GalroTroApplication.getApplication().getPackageManager();
		try
		{
			final PackageInfo pi = pm.getPackageInfo(GalroTroApplication.getApplication().getPackageName(), 0);

			phoneInfo = pi.packageName;
			phoneInfo += "," + pi.versionName;
			phoneInfo += "," + pi.versionCode;
			phoneInfo += "," + Build.BOARD;
			phoneInfo += "," + Build.BRAND;
			phoneInfo += "," + Build.MODEL;
			phoneInfo += "," + Build.VERSION.RELEASE;

			currentVersion = pi.versionCode;
			// Takes the digits before the first dot, so "3.14.1" gives 3; the version name must
			// contain a dot.
			majorVersion = Integer.parseInt(pi.versionName.substring(0, pi.versionName.indexOf('.')));
		}
		catch (final PackageManager.NameNotFoundException e)
		{
		}

		Method installerPackageNameMethod = null;
		try
		{
			installerPackageNameMethod = PackageManager.class.getMethod("getInstallerPackageName", String.class);
			// Any failure in the reflective lookup or call is swallowed, leaving installedFrom
			// null so it falls back to "MARKET" below.
			installedFrom = (String) installerPackageNameMethod.invoke(GalroTroApplication.getApplication().getPackageManager(), GalroTroApplication.getApplication().getPackageName());
		}
		catch (final Throwable e)
		{
		}

		if (installedFrom == null)
			installedFrom = "MARKET";
		if (phoneInfo != null)
			phoneInfo += "," + installedFrom;
		Utilities.installerPackageNameMethod = installerPackageNameMethod;
	}

	public static int getCurrentVersion()
	{
		return currentVersion;
	}

	public static int getCurrentMajorVersion()
	{
		return majorVersion;
	}

	public static String getString(final int id)
	{
		return GalroTroApplication.getApplication().getString(id);
	}
}
