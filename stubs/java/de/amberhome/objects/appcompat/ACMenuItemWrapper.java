// Stand-in for the B4A library AppCompat's ACMenuItem: a menu item.
package de.amberhome.objects.appcompat;

public class ACMenuItemWrapper {
    android.view.MenuItem object;

    public int getId() {
        return object.getItemId();
    }
}
