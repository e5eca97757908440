/*
 * WorkManager worker that refreshes AliveManager and then runs PeriodTask, returning success with
 * empty output data.
 */
package com.norretia.android.lib.alive;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import lib.sdk.core.SdkManager;

import sdk.base.task.period.PeriodTask;
import sdk.core.internal.alive.manager.AliveManager;
import sdk.core.internal.util.LogPrinter;

import androidx.work.Data;

public class PeriodWorker extends Worker {

    public PeriodWorker(Context context, WorkerParameters params) {
        super(context, params);
    }


    @Override
    public ListenableWorker.Result doWork() {
        if (SdkManager.debug) {
            LogPrinter.getInstance().print("----PeriodWorker-----");
        }
        // A failed refresh is swallowed, with its stack trace printed only in SDK debug mode, so
        // PeriodTask.execute still runs and the work still reports success.
        try {
            AliveManager.getInstance().refresh();
        } catch (Exception e) {
            if (SdkManager.debug) {
                e.printStackTrace();
            }
        }
        PeriodTask.execute();
        return ListenableWorker.Result.success(Data.EMPTY);
    }
}
