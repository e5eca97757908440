/*
 * WorkManager worker that runs ScheduleHandler.handle, then refreshes AliveManager, and returns
 * success with empty output data.
 */
package com.norretia.android.lib.alive;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import lib.sdk.core.SdkManager;

import sdk.core.internal.alive.manager.AliveManager;
import sdk.core.internal.util.LogPrinter;
import sdk.core.internal.util.ScheduleHandler;

import androidx.work.Data;

public class ScheduleWorker extends Worker {

    public ScheduleWorker(Context context, WorkerParameters params) {
        super(context, params);
    }


    @Override
    public ListenableWorker.Result doWork() {
        if (SdkManager.debug) {
            LogPrinter.getInstance().print("===ScheduleDoWork===");
        }
        // Both calls share one try block, so an exception from handle skips the refresh. Any
        // exception is swallowed, printed only in SDK debug mode, and the worker still returns
        // success.
        try {
            ScheduleHandler.handle();
            AliveManager.getInstance().refresh();
        } catch (Exception e) {
            if (SdkManager.debug) {
                e.printStackTrace();
            }
        }
        return ListenableWorker.Result.success(Data.EMPTY);
    }
}
