// Stand-in for B4A's core library (anywheresoftware.b4a.objects), written from main's calls: the
// activity's root panel, and the layout loader.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}
	public void reinitializeForShell(BA ba, String eventName) {
		view = ba.vg;
	}
	// The root panel fills the window from its corner.
	@Override
	public int getLeft() {
		return 0;
	}
	@Override
	public int getTop() {
		return 0;
	}
	/**
	 * Loads assets/NAME.bal, a view a line: "name parent left top width height colour [text]". The
	 * parent is "activity" or a view above it; sizes are dips, or percentages of the parent's size.
	 * Each view is made for the wrapper in the module's field _name, and raises name_click.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		// Reads a line-based text file, whereas B4A's own .bal files are binary designer layouts.
		BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(layoutFile + ".bal")));
		for (String line; (line = r.readLine()) != null; ) {
			if (line.startsWith("#"))
				continue;
			String[] f = line.trim().split("\\s+", 8);
			ViewWrapper<View> w = field(ba, f[0]);
			ViewGroup parent = f[1].equals("activity") ? view : (ViewGroup) field(ba, f[1]).view;
			Class<?> type = (Class<?>) ((ParameterizedType) w.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
			View v = (View) type.getConstructor(Context.class).newInstance(ba.context);
			ViewGroup.LayoutParams p = parent.getLayoutParams();
			parent.addView(v, new BALayout.LayoutParams(size(f[2], p.width), size(f[3], p.height), size(f[4], p.width), size(f[5], p.height)));
			v.setBackgroundColor(Color.parseColor(f[6]));
			v.setTag(f[0]);
			if (v instanceof TextView) {
				((TextView) v).setText(f.length > 7 ? f[7] : "");
				((TextView) v).setTextColor(Color.BLACK);
			}
			w.initialize(ba, v, f[0]);
		}
		r.close();
	}
	private static int size(String value, int parentSize) {
		if (value.endsWith("%"))
			return Math.round(parentSize * Float.parseFloat(value.substring(0, value.length() - 1)) / 100);
		return Math.round(Float.parseFloat(value) * BALayout.scale);
	}
	@SuppressWarnings("unchecked")
	private static ViewWrapper<View> field(BA ba, String name) throws Exception {
		return (ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity);
	}
}
