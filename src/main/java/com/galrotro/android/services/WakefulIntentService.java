/*
 * Runs each intent on the IntentService worker thread while a partial wake lock is held, then
 * releases the lock and completes the wakeful intent. onStartCommand creates the lock on the first
 * start and acquires it when it is not already held, before handing the intent to the superclass's
 * queue. onHandleIntent calls the subclass's handleIntent and logs anything it throws. Its finally
 * block always releases the lock and signals completion.
 */
package com.galrotro.android.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * An {@link IntentService} that holds a partial wake lock while intents are handled and
 * completes the wakeful intent once handling has finished.
 */
public abstract class WakefulIntentService extends IntentService
{
    public final String name;

    public PowerManager.WakeLock lock;

    public WakefulIntentService(final String name)
    {
        super(name);

        this.name = name;
        // Asks the system to redeliver an intent whose handling was cut off when the process died.
        setIntentRedelivery(true);
    }

    @Override
    public void onHandleIntent(final Intent intent)
    {
        try
        {
            handleIntent(intent);
        }
        catch (Throwable e)
        {
            Log.e(getClass().getSimpleName(), "Failure to handle intent", e);
        }
        finally
        {
            // Runs even when handleIntent throws, so neither the lock nor the wakeful intent is
            // left pending.
            releaseWakeLock();
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId)
    {
        if (lock == null)
        {
            final PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The lock is created once per service instance and tagged with the name passed to the
            // constructor.
            lock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, name);
        }

        // Wake locks are reference-counted by default, so acquiring again would need a second
        // release that releaseWakeLock never makes.
        if (!lock.isHeld())
        {
            lock.acquire();
        }

        super.onStartCommand(intent, flags, startId);

        // Returned whatever the superclass returns, so redelivery stays in effect.
        return (START_REDELIVER_INTENT);
    }

    public abstract void handleIntent(final Intent intent);

    public final void releaseWakeLock()
    {
        // The lock is null before any start command, and releasing an unheld lock throws, so both
        // cases are skipped.
        if (lock != null && lock.isHeld())
        {
            try
            {
                lock.release();
            }
            catch (Throwable e)
            {
                Log.e(getClass().getSimpleName(), "Failure to release wake lock", e);
            }
        }
    }
}
