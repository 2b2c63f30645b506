/*
 * Lists the songs saved in sec's database and shows a song's lyrics when its row is tapped.
 * onCreate builds the process BA only on the first creation, then raises globals and
 * activity_create by name through it. globals must come first, because it creates the _l1 wrapper
 * that LoadLayout then binds to the layout's view. Each row's title becomes the item text and its
 * lyrics the item value, and _l1_itemclick shows that value in a message box.
 */
package com.zalbevik.kenya;

import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

// The favourites screen, in the generated style of sec, with only the parts of its skeleton that favs uses.
public class favs extends AppCompatActivity {
	public static favs mostCurrent;
	static boolean isFirst = true;
        public static BA processBA;
    BALayout layout;
    BA activityBA;

        @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalbevik.kenya", "com.zalbevik.kenya.favs");
            // Later instances reuse this static processBA, whose sub table raiseEvent2 searches,
            // so the subs are loaded once per process.
            processBA.loadHtSubs(this.getClass());
        }
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "com.zalbevik.kenya", "com.zalbevik.kenya.favs");
        _activity = new ActivityWrapper(activityBA, "activity");
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
    public static Class<?> getObject() {
		return favs.class;
	}
ActivityWrapper _activity;
public anywheresoftware.b4a.objects.ListViewWrapper _l1 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
mostCurrent._activity.LoadLayout("favs",mostCurrent.activityBA);
// the saved songs: title in the list, lyrics as the item's value
_cursor = sec._sql1.ExecQuery("SELECT title,lyrics FROM song");
{
final int step5 = 1;
// With no saved rows the limit is -1 and the loop never runs; with 3 rows i takes 0, 1 and 2.
final int limit5 = _cursor.getRowCount()-1;
_i = 0;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cursor.setPosition(_i);
mostCurrent._l1.AddSingleLine2(BA.ObjectToCharSequence(_cursor.GetString("title")),_cursor.GetString("lyrics"));
 }
};
_cursor.Close();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._l1 = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _l1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_value),BA.ObjectToCharSequence("Lyrics"),mostCurrent.activityBA);
return "";
}
}
