// Stand-in for the B4A core library's B4AActivity: what a B4A activity offers its library.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
