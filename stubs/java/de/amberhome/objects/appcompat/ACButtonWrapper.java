// Stand-in for the B4A library AppCompat's ACButton: a plain view with a click event.
package de.amberhome.objects.appcompat;

public class ACButtonWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.view.View> {
}
