// Stand-in for the B4A library XmlLayoutBuilder: the app only declares one.
package anywheresoftware.b4a.object;

public class XmlLayoutBuilder {
}
