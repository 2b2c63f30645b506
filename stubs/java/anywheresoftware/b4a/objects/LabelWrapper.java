// Stand-in for the B4A core library's LabelWrapper: a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    public void setTextColor(int color) {
        object.setTextColor(color);
    }

    public void setTextSize(float size) {
        object.setTextSize(size);
    }

    public void setGravity(int gravity) {
        object.setGravity(gravity);
    }

    public void setTypeface(android.graphics.Typeface typeface) {
        object.setTypeface(typeface);
    }
}
