// Stand-in for the B4A library AdMob: no ads are served. The banner is a blank view;
// the interstitial shows nothing and raises <event>_adclosed at once, as if closed by the user.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";

    public void Initialize2(BA ba, String eventName, String adUnitId, String adSize) {
        setObject(new View(ba.activity));
    }

    public void LoadAd() {
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        public int loads;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName;
        }

        public void LoadAd() {
            loads++;
        }

        public void Show() {
            ba.raiseEvent(this, eventName + "_adclosed");
        }
    }
}
