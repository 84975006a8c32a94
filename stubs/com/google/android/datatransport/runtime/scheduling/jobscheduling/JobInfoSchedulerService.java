package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for the transport runtime's job service: it starts no work of its own.
 */
public class JobInfoSchedulerService extends JobService {
   @Override
   public boolean onStartJob(JobParameters params) {
      // Unlike the real service, which starts an upload and returns true, this one does no work
      // and returns false.
      return false;
   }

   @Override
   public boolean onStopJob(JobParameters params) {
      return false;
   }
}
