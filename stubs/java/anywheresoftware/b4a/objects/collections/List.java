// Stand-in for the B4A core library's List: a java.util.List.
package anywheresoftware.b4a.objects.collections;

public class List {
    private java.util.List<Object> object;

    public java.util.List<Object> getObject() {
        return object;
    }

    public void setObject(java.util.List<Object> object) {
        this.object = object;
    }

    public int getSize() {
        return object.size();
    }

    public Object Get(int index) {
        return object.get(index);
    }
}
