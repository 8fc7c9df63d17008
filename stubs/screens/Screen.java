// Stand-in for a UI fragment: its view and the state of that view.
package screens;

import android.view.View;

public class Screen {
    public View view;
    public Object state;

    public Object getState() {
        return state;
    }
}
