// Stand-in for the B4A core library's ListViewWrapper: a ListView whose items are drawn like its template label.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.util.ArrayList;

/**
 * Only single-line items exist in this stub; the B4A ListView also has two-line and
 * two-line-with-bitmap items (AddTwoLines, AddTwoLinesAndBitmap) and their layouts.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final SingleLineLayout singleLineLayout = new SingleLineLayout();
    private final ArrayList<Object> values = new ArrayList<>();
    private ArrayAdapter<CharSequence> adapter;

    public static class SingleLineLayout {
        public final LabelWrapper Label = new LabelWrapper();
        int itemHeight = Common.DipToCurrent(50);

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        singleLineLayout.Label.setObject(new TextView(ba.activity));
        adapter = new ArrayAdapter<CharSequence>(ba.activity, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView template = singleLineLayout.Label.getObject(), item = new TextView(getContext());
                item.setText(getItem(position));
                item.setTextColor(template.getTextColors());
                item.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
                item.setTypeface(template.getTypeface());
                item.setGravity(template.getGravity());
                FrameLayout row = new FrameLayout(getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, singleLineLayout.itemHeight));
                row.addView(item, new FrameLayout.LayoutParams(singleLineLayout.Label.layoutParams()));
                return row;
            }
        };
        object.setAdapter(adapter);
        object.setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(this, eventName + "_itemclick", position, values.get(position)));
        object.setOnItemLongClickListener((parent, view, position, id) ->
                ba.raiseEvent(this, eventName + "_itemlongclick", position, values.get(position)) != null);
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLineLayout;
    }

    public void setScrollingBackgroundColor(int color) {
        object.setCacheColorHint(color);
    }

    public void AddSingleLine(CharSequence text) {
        AddSingleLine2(text, text);
    }

    public void AddSingleLine2(CharSequence text, Object returnValue) {
        values.add(returnValue);
        adapter.add(text);
    }

    public void Clear() {
        values.clear();
        adapter.clear();
    }
}
