// Stands in for the B4A runtime's keywords (Common): logging, random numbers, toasts, message boxes,
// pictures, files in the assets and the internal folder, and the constants that the subs use.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    private static final Random random = new Random();

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    public static class Colors {
        public static final int Black = 0xFF000000;
        public static final int White = 0xFFFFFFFF;
    }

    public static class BitmapWrapper {
        private final Bitmap bitmap;

        BitmapWrapper(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }

    // Files are named by a folder and a name; the folder File.getDirAssets() is the app's assets.
    public static class File {
        private static final String assets = "AssetsDir";

        public static String getDirAssets() {
            return assets;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static boolean Exists(String dir, String file) {
            return new java.io.File(dir, file).exists();
        }

        public static InputStream OpenInput(String dir, String file) throws IOException {
            return dir.equals(assets) ? BA.applicationContext.getAssets().open(file) : new FileInputStream(new java.io.File(dir, file));
        }

        public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
            try (InputStream in = OpenInput(dir1, file1)) {
                Files.copy(in, new java.io.File(dir2, file2).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    // Min is inclusive and max is exclusive.
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * BALayout.scale);
    }

    public static Object Sender(BA ba) {
        return (ba.processBA == null ? ba : ba.processBA).sender;
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns at once, unlike B4A's modal Msgbox, which waits until the user closes it.
     */
    public static void Msgbox(String message, String title, BA ba) {
        Msgbox.open = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
        try (InputStream in = File.OpenInput(dir, file)) {
            return new BitmapWrapper(BitmapFactory.decodeStream(in));
        }
    }

    public static List ArrayToList(Object[] values) {
        List list = new List();
        list.list = new ArrayList<>(Arrays.asList(values));
        return list;
    }

    public static List ArrayToList(int[] values) {
        List list = new List();
        list.Initialize();
        for (int value : values) {
            list.list.add(value);
        }
        return list;
    }

    /**
     * Accepts only a Class here, whereas B4A's StartActivity also takes an Intent or an activity
     * name.
     */
    public static void StartActivity(BA ba, Object activity) {
        ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
    }
}
