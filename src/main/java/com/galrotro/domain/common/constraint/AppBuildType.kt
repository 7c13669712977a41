/*
 * Derives a build variant from a BuildVersion's suffix: "-beta" gives BETA, "-debug" or
 * "-googlepay" give DEBUG, anything else RELEASE.
 */
package com.galrotro.domain.common.constraint

/**
 * Represents the build variants of the app.
 */
enum class AppBuildType(val value: String) {
	RELEASE("release"),
	BETA("beta"),
	DEBUG("debug"),
}

val BuildVersion.appBuildType : AppBuildType
	get() {
		return when {
			value.endsWith("-beta") -> AppBuildType.BETA
			value.endsWith("-debug") -> AppBuildType.DEBUG
			value.endsWith("-googlepay") -> AppBuildType.DEBUG
			else -> AppBuildType.RELEASE
		}
	}
