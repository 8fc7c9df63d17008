// Stand-in for a dialog fragment: its dialog and the listener told when it is dismissed.
package screens;

import android.content.DialogInterface;

public final class DialogScreen extends Screen {
    public DialogInterface dialog;
    public DialogInterface.OnDismissListener dismissListener;
}
