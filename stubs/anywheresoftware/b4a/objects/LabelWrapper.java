// Stands in for the B4A runtime's LabelWrapper: a wrapper around a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    public void setText(Object text) {
        obj.setText(String.valueOf(text));
    }

    public void setColor(int color) {
        obj.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        obj.setTextColor(color);
    }

    public void setGravity(int gravity) {
        obj.setGravity(gravity);
    }
}
