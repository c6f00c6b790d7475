// Plain stand-in for Firebase datatransport's job service (runtime not served): a type only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/**
 * Abstract and empty here; the datatransport class is a concrete JobService.
 */
public abstract class JobInfoSchedulerService extends JobService {
}
