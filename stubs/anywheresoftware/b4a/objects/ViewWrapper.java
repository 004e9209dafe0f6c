// Stands in for the B4A runtime's ViewWrapper: a wrapper around an Android view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ViewWrapper<T extends View> {
    public static int lastId;
    protected T obj;

    public void setObject(T view) {
        obj = view;
    }

    public T getObject() {
        return obj;
    }

    public void setVisible(boolean visible) {
        obj.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        obj.setEnabled(enabled);
    }
}
