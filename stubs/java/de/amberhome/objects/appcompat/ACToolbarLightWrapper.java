// Stand-in for the B4A library AppCompat's ACToolbarLight: appcompat's Toolbar, whose menu the
// activity fills in activity_createmenu and whose item clicks raise <name>_menuitemclick.
package de.amberhome.objects.appcompat;

import android.support.v7.widget.Toolbar;

public class ACToolbarLightWrapper extends anywheresoftware.b4a.objects.ViewWrapper<Toolbar> {
    public void setTitle(CharSequence title) {
        object.setTitle(title);
    }

    public CharSequence getTitle() {
        return object.getTitle();
    }

    public CharSequence getSubTitle() {
        CharSequence subtitle = object.getSubtitle();
        return subtitle == null ? "" : subtitle;
    }

    public void InitMenuListener() {
        ba.raiseEvent(this, "activity_createmenu", new ACMenuWrapper(object.getMenu()));
        object.setOnMenuItemClickListener(item -> {
            ACMenuItemWrapper wrapper = new ACMenuItemWrapper();
            wrapper.object = item;
            ba.raiseEvent(this, eventName + "_menuitemclick", wrapper);
            return true;
        });
    }
}
