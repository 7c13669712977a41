/*
 * Passes each animation callback, cancellation included, on to every registered
 * CancelAnimationListener, so one animation can notify several listeners through a single listener
 * slot.
 */
package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MultipleAnimationListener implements CancelAnimationListener {
   /**
    * LinkedHashSet keeps registration order, so listeners are called in that order, and it drops a
    * listener added twice; the synchronized wrapper guards each add.
    */
   final Set<CancelAnimationListener> listeners = Collections.synchronizedSet(new LinkedHashSet<>());

   public final void addListener(CancelAnimationListener listener) {
      this.listeners.add(listener);
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      // Iterating a synchronized set requires holding its lock, so every callback runs while adds
      // from other threads wait.
      synchronized(this.listeners) {
         for(CancelAnimationListener listener : this.listeners) {
            listener.onAnimationStart(animation);
         }
      }
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      synchronized(this.listeners) {
         for(CancelAnimationListener listener : this.listeners) {
            listener.onAnimationEnd(animation);
         }
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
      synchronized(this.listeners) {
         for(CancelAnimationListener listener : this.listeners) {
            listener.onAnimationRepeat(animation);
         }
      }
   }

   @Override
   public final void onAnimationCanceled(Animation animation) {
      synchronized(this.listeners) {
         for(CancelAnimationListener listener : this.listeners) {
            listener.onAnimationCanceled(animation);
         }
      }
   }
}
