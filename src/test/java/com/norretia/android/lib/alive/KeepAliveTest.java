/*
 * Runs PeriodWorker and ScheduleWorker synchronously through WorkManager's TestWorkerBuilder. It
 * checks that each returns success and raises its stub's run counter by one. It also checks that
 * zak holds at most ten entries and evicts the least recently used one.
 */
package com.norretia.android.lib.alive;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;

import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.testing.TestWorkerBuilder;

import com.google.android.gms.internal.base.zak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.base.task.period.PeriodTask;
import sdk.core.internal.util.ScheduleHandler;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    Result run(Class<? extends Worker> worker) {
        // Passing Runnable::run as the executor makes doWork run on the calling thread.
        return TestWorkerBuilder.from(RuntimeEnvironment.getApplication(), worker, Runnable::run).build().doWork();
    }

    @Test
    public void workersRunTheirTasksAndSucceed() {
        // The counters are static and may already be above zero from other tests, so the checks
        // compare against before + 1.
        int period = PeriodTask.runs;
        int schedule = ScheduleHandler.runs;
        assertEquals(Result.success(), run(PeriodWorker.class));
        assertEquals(Result.success(), run(ScheduleWorker.class));
        assertEquals(period + 1, PeriodTask.runs);
        assertEquals(schedule + 1, ScheduleHandler.runs);
    }

    @Test
    public void drawableCacheKeepsTenAndEvictsLeastRecentlyUsed() {
        zak cache = new zak();
        // After each put, key 0 is read and becomes the most recent entry. The eleventh put (key
        // 10) therefore evicts the oldest untouched key, 1, leaving 10 entries.
        for (int i = 0; i < 11; i++) {
            cache.put(i, new ColorDrawable(i));
            cache.get(0);
        }
        assertEquals(10, cache.size());
        assertNotNull(cache.get(0));
        assertNull(cache.get(1));
    }
}
