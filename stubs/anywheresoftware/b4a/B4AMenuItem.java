// Stand-in for B4A's runtime (anywheresoftware.b4a), written from main's calls: one options menu
// item as main's onCreateOptionsMenu reads it.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public final CharSequence title;
	public final Drawable drawable;
	public final String eventName;
	public final boolean addToBar;
	public B4AMenuItem(CharSequence title, Drawable drawable, String eventName, boolean addToBar) {
		this.title = title;
		this.drawable = drawable;
		this.eventName = eventName;
		this.addToBar = addToBar;
	}
}
