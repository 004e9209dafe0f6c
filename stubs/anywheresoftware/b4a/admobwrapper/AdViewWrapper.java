// Stands in for the AdMob banner library: a plain grey banner view that fetches no ads.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    /**
     * Ignores the event name and the ad unit id, unlike AdMob's AdView.
     */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        setObject(new View(ba.context));
        obj.setBackgroundColor(Color.LTGRAY);
    }

    // There is no ad network here, so the banner stays blank.
    public void LoadAd() {
    }
}
