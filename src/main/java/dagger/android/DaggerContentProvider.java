package dagger.android;

import android.app.Application;
import android.content.ContentProvider;

import androidx.annotation.CallSuper;

import dagger.internal.Preconditions;

/**
 * A {@link ContentProvider} that injects its members in {@link #onCreate()}.
 *
 * <p>
 *   Since the {@link android.content.ContentProvider}'s 'onCreate' method is called
 *   before {@link Application#onCreate}, the app's {@link Application} object needs to
 *   implement {@link HasAndroidInjector} or {@link HasContentProviderInjector}.
 */
public abstract class DaggerContentProvider extends ContentProvider {
  @Override
  @CallSuper
  public final boolean onCreate() {
    Application application = (Application) getContext().getApplicationContext();
    AndroidInjector<? super ContentProvider> androidInjector;
    // HasAndroidInjector is checked first, so an application that implements both uses
    // androidInjector().
    if (application instanceof HasAndroidInjector) {
      androidInjector = ((HasAndroidInjector) application).androidInjector();
      Preconditions.checkNotNull(
          androidInjector, "%s.androidInjector() returned null", application.getClass());
    } else if (application instanceof HasContentProviderInjector) {
      androidInjector = ((HasContentProviderInjector) application).contentProviderInjector();
      Preconditions.checkNotNull(
          androidInjector, "%s.contentProviderInjector() returned null", application.getClass());
    } else {
      // With neither interface implemented there is no injector, so creation fails here.
      throw new RuntimeException(
          String.format(
              "%s does not implement %s or %s",
              application.getClass().getCanonicalName(),
              HasAndroidInjector.class.getCanonicalName(),
              HasContentProviderInjector.class.getCanonicalName()));
    }
    // Members are injected before onCreate returns true.
    androidInjector.inject(this);
    return true;
  }
}
