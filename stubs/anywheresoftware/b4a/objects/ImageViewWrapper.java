// Stands in for the B4A runtime's ImageViewWrapper: a wrapper around an ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void setBitmap(Bitmap bitmap) {
        obj.setImageBitmap(bitmap);
    }

    // FILL stretches the picture over the view; any other gravity keeps its size, centred.
    public void setGravity(int gravity) {
        obj.setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }
}
