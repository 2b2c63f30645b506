// Stand-in for the B4A core library's ViewWrapper: a view of a layout, bound to its event name.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
    public static int lastId;
    protected T object;
    protected BA ba;
    protected String eventName;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void innerInitialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        // Only a click listener is set in this stub, while B4A's ViewWrapper also sets a
        // long-click listener when an _longclick sub exists.
        if (ba.subExists(eventName + "_click"))
            object.setOnClickListener(v -> ba.raiseEvent(this, eventName + "_click"));
    }

    public boolean getVisible() {
        return object.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        object.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    MarginLayoutParams layoutParams() {
        if (!(object.getLayoutParams() instanceof MarginLayoutParams))
            object.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return (MarginLayoutParams) object.getLayoutParams();
    }

    public void setLeft(int left) {
        layoutParams().leftMargin = left;
        object.requestLayout();
    }

    public void setTop(int top) {
        layoutParams().topMargin = top;
        object.requestLayout();
    }

    public void setWidth(int width) {
        layoutParams().width = width;
        object.requestLayout();
    }
}
