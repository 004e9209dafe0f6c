// Stands in for the B4A runtime's message box state: the box that is open, closed when its activity pauses.
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
    public static boolean isDismissing;
    public static AlertDialog open;

    public static void dismiss(boolean pausing) {
        if (open != null && open.isShowing()) {
            isDismissing = true;
            open.dismiss();
        }
    }
}
