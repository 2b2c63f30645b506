// Stand-in for the B4A library AppCompat's FloatingActionButton: a plain view with a click event.
package de.amberhome.objects;

public class FloatingActionButtonWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.View> {
}
