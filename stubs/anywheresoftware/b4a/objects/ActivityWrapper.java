// Stands in for the B4A runtime's ActivityWrapper: it loads layouts into the activity's content view,
// binds each view with an id to the activity's field _id and raises <event>_click on its clicks (the
// event is the view's tag, else its id), places views and closes the activity.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.lang.reflect.Field;

public class ActivityWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
    }

    /**
     * Inflates an Android layout resource of this name, whereas B4A's LoadLayout reads the
     * designer's .bal file from the assets.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        Context context = ba.context;
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        View root = LayoutInflater.from(context).inflate(id, ba.vg, false);
        ba.vg.addView(root);
        bind(root, ba);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void bind(View view, BA ba) throws Exception {
        if (view.getId() != View.NO_ID) {
            String id = view.getResources().getResourceEntryName(view.getId());
            Field field = ba.activity.getClass().getField("_" + id);
            ViewWrapper wrapper = (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
            wrapper.setObject(view);
            field.set(ba.activity, wrapper);
            String event = view.getTag() != null ? view.getTag().toString() : id;
            view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bind(group.getChildAt(i), ba);
            }
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ba.vg.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public int getWidth() {
        return ba.vg.getWidth();
    }

    public int getHeight() {
        return ba.vg.getHeight();
    }

    // A B4A message box waits for the user, so an activity that closes while one is open closes
    // when the user closes the box.
    public void Finish() {
        if (Msgbox.open != null && Msgbox.open.isShowing()) {
            Msgbox.open.setOnDismissListener(dialog -> ba.activity.finish());
        } else {
            ba.activity.finish();
        }
    }
}
