// Stand-in for the B4A library JSON's JSONParser, on org.json.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public List NextArray() throws JSONException {
        JSONArray array = new JSONArray(text);
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.get(i);
            // Only top-level objects become Maps in this stub; nested objects and arrays stay
            // org.json values, unlike B4A, which converts them too.
            if (item instanceof JSONObject) {
                JSONObject json = (JSONObject) item;
                Map.MyMap map = new Map.MyMap();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, json.get(key));
                }
                item = map;
            }
            items.add(item);
        }
        List list = new List();
        list.setObject(items);
        return list;
    }
}
