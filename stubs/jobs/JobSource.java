// Stand-in for the job scheduler's work queue: the next work item, or null when none is left.
package jobs;

public interface JobSource {
    JobItem next();
}
