// Stands in for the B4A runtime's List: a wrapper around a java.util.List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    public java.util.List<Object> list;

    public void Initialize() {
        list = new ArrayList<>();
    }

    // The new List shares the given one's items.
    public void Initialize2(List other) {
        list = other.list;
    }

    public void AddAll(List other) {
        list.addAll(other.list);
    }

    public Object Get(int index) {
        return list.get(index);
    }

    public void Set(int index, Object value) {
        list.set(index, value);
    }

    public void RemoveAt(int index) {
        list.remove(index);
    }

    public int getSize() {
        return list.size();
    }
}
