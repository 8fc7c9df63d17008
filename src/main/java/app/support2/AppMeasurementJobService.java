/*
 * Runs measurement jobs handed over by the Android job scheduler. onCreate builds the component
 * and its queued host. onStartJob returns true, so the job stays open until finishJob calls
 * jobFinished.
 */
package app.support2;

import android.app.job.JobParameters;
import android.app.job.JobService;

import jobs.JobServiceHelper;

/** Each job queues, on the measurement worker, the task that finishes it. */
public final class AppMeasurementJobService extends JobService implements JobFinisher {
    public QueuedTaskHost host;

    @Override
    public void onCreate() {
        super.onCreate();
        host = new QueuedTaskHost(new AppComponent(this));
        host.initialize();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        JobServiceHelper helper = new JobServiceHelper(this);
        host.getExecutor().execute(new DispatchRunnable(helper, host, new DispatchRunnable(2, helper, params)));
        return true;
    }

    /**
     * Returning false asks the scheduler not to reschedule a job it stops.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void finishJob(JobParameters params) {
        jobFinished(params, false);
    }
}
