/*
 * Builds the QA analytics tracker on each get() call by pulling the analytics instance, options,
 * logger and scheduler factory from their providers and constructing a GoogleAnalyticsQaTracker.
 * It then copies option values onto that tracker and its analytics instance before returning it.
 * Instances come only from create(), which passes its arguments straight to the private
 * constructor.
 */
package com.galrotro.android.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerModule_ProvideQaAnalyticsTrackerFactory 
		implements Factory<AnalyticsTracker> {
	private final AnalyticsTrackerModule module;
	
	private final Provider<GoogleAnalytics> googleAnalyticsProvider;
	
	private final Provider<AnalyticsTracker.Options> optionsProvider;
	
	private final Provider<Logger> loggerProvider;
	
	private final Provider<RxSchedulerFactory> schedProvider;
	
	private AnalyticsTrackerModule_ProvideQaAnalyticsTrackerFactory(
			AnalyticsTrackerModule module, 
			Provider<GoogleAnalytics> googleAnalyticsProvider, 
			Provider<AnalyticsTracker.Options> optionsProvider, 
			Provider<Logger> loggerProvider, 
			Provider<RxSchedulerFactory> schedProvider) {  
		// These asserts run only when the JVM has assertions enabled; otherwise a null argument is
		// stored as is.
		assert module != null;
		this.module = module;
		assert googleAnalyticsProvider != null;
		this.googleAnalyticsProvider = googleAnalyticsProvider;
		assert optionsProvider != null;
		this.optionsProvider = optionsProvider;
		assert loggerProvider != null;
		this.loggerProvider = loggerProvider;
		assert schedProvider != null;
		this.schedProvider = schedProvider;
	}

	@Override
	public AnalyticsTracker get() {    
		GoogleAnalytics analytics = googleAnalyticsProvider.get();
		AnalyticsTracker.Options options = optionsProvider.get();
		GoogleAnalyticsQaTracker provided = new GoogleAnalyticsQaTracker(analytics, loggerProvider.get(), schedProvider.get());
		// Only VERBOSE maps to a log-level string; every other level leaves logLevel null, so
		// ga_logLevel is not set at all.
		String logLevel = null;
		if (options.logLevel == AnalyticsTracker.Options.LogLevel.VERBOSE) {
			logLevel = "verbose";
		}
		if (null != logLevel) {
			provided.tracker.set("ga_logLevel", logLevel);
		}
		// A null sample frequency or dispatch period sets no field; a value such as 50 is set as
		// the text "50".
		if (null != options.sampleFrequency) {
			provided.tracker.set("ga_sampleFrequency", String.valueOf(options.sampleFrequency));
		}
		if (null != options.dispatchPeriod) {
			provided.tracker.set("ga_dispatchPeriod", String.valueOf(options.dispatchPeriod));
		}
		// A false dryRun leaves the analytics instance's dry-run state untouched rather than
		// turning it off.
		if (options.dryRun) {
			provided.googleAnalytics.setDryRun(true);
		}
		// provided comes from a constructor call and so is never null here; the check would throw
		// a NullPointerException with this message if it were.
		return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");   
	}

	public static Factory<AnalyticsTracker> create(
			AnalyticsTrackerModule module, 
			Provider<GoogleAnalytics> googleAnalyticsProvider, 
			Provider<AnalyticsTracker.Options> optionsProvider, 
			Provider<Logger> loggerProvider, 
			Provider<RxSchedulerFactory> schedProvider) {
		return new AnalyticsTrackerModule_ProvideQaAnalyticsTrackerFactory(module, googleAnalyticsProvider, optionsProvider, loggerProvider, schedProvider);
	}
}
