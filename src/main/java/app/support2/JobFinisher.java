/*
 * Callback to report that work for the given job parameters is done.
 */
package app.support2;

import android.app.job.JobParameters;

public interface JobFinisher {
    void finishJob(JobParameters params);
}
