// Stands in for the translator library that main's _translator comes from: GetText(key) gives the
// string resource named key, in the device's language.
package anywheresoftware.b4a.objects;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Translator {
    public String GetText(String key) {
        Context context = BA.applicationContext;
        return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
    }
}
