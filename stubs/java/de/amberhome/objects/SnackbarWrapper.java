// Stand-in for the B4A library AppCompat's Snackbar: its text is shown as a Toast.
package de.amberhome.objects;

import android.view.View;
import android.widget.Toast;
import anywheresoftware.b4a.BA;

public class SnackbarWrapper {
    public static final int DURATION_SHORT = Toast.LENGTH_SHORT;
    private Toast toast;

    public void Initialize(BA ba, String eventName, View parent, String text, int duration) {
        toast = Toast.makeText(parent.getContext(), text, duration);
    }

    public void Show() {
        toast.show();
    }
}
