// Stand-in for the B4A core library's Map: a map that keeps its keys in order.
package anywheresoftware.b4a.objects.collections;

public class Map {
    private MyMap object;

    public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
    }

    public void setObject(MyMap object) {
        this.object = object;
    }

    public Object Get(Object key) {
        return object.get(key);
    }
}
