// Stand-in for an ads SDK task: execute() runs its work.
package adtasks;

public final class AdTask {
    private final Runnable work;

    public AdTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
