// Stand-in for the B4A core library's IntentWrapper: an Android Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
    public static final String ACTION_SEND = Intent.ACTION_SEND;
    private Intent object;

    public void Initialize(String action, String uri) {
        object = new Intent(action, uri.isEmpty() ? null : Uri.parse(uri));
    }

    public void SetType(String type) {
        object.setType(type);
    }

    public void PutExtra(String name, Object value) {
        object.putExtra(name, String.valueOf(value));
    }

    public void WrapAsIntentChooser(String title) {
        object = Intent.createChooser(object, title);
    }

    public Intent getObject() {
        return object;
    }
}
