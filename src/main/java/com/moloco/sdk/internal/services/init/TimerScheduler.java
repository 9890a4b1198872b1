/*
 * Schedules timed work: schedule takes only a time, while scheduleWith also takes the task to run.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TimerScheduler {
    @Nullable
    Unit schedule(long time);

    @Nullable
    Unit scheduleWith(@NotNull ScheduledTask scheduledTask, long time);
}
