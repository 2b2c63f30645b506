// Stand-in for the B4A core library's ActivityWrapper. LoadLayout stands in for B4A's designer files:
// it inflates res/layout/<name>.xml and binds each view whose id names a field _<id> of the activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        object = ba.vg;
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        Activity activity = ba.activity;
        int layout = activity.getResources().getIdentifier(layoutFile, "layout", activity.getPackageName());
        View root = activity.getLayoutInflater().inflate(layout, object, false);
        object.addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        bind(ba, root);
    }

    @SuppressWarnings("unchecked")
    private static void bind(BA ba, View view) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
            try {
                Object wrapper = ba.activity.getClass().getField("_" + name).get(ba.activity);
                if (wrapper instanceof ViewWrapper) {
                    ((ViewWrapper<View>) wrapper).setObject(view);
                    ((ViewWrapper<View>) wrapper).innerInitialize(ba, name);
                }
            } catch (NoSuchFieldException e) {
                // a view that the code does not name
            }
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(ba, ((ViewGroup) view).getChildAt(i));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        object.addView(view, params);
    }
}
