// Stand-in for a queued messaging work item: its intent, marked complete once handled.
package jobs;

import android.content.Intent;

public final class JobItem {
    private final Intent intent;
    public boolean completed;

    public JobItem(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public void complete() {
        completed = true;
    }
}
