// Stand-in for the B4A library AppCompat's ACMenu: the toolbar's menu.
package de.amberhome.objects.appcompat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;

public class ACMenuWrapper {
    private final Menu object;

    ACMenuWrapper(Menu menu) {
        object = menu;
    }

    public void Clear() {
        object.clear();
    }

    public void Add(int itemId, int order, String title, Bitmap icon) {
        MenuItem item = object.add(Menu.NONE, itemId, order, title);
        if (icon != null) item.setIcon(new BitmapDrawable(anywheresoftware.b4a.BA.applicationContext.getResources(), icon));
    }
}
