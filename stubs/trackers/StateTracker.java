// Stand-in for WorkManager's constraint tracker: the current constraint state.
package trackers;

public class StateTracker {
    public Object currentState;
}
