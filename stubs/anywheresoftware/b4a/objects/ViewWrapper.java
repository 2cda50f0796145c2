// Stand-in for B4A's core library (anywheresoftware.b4a.objects), written from main's calls: a view
// of a layout, placed through its BALayout parameters.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
	/** The id given to the last view made; each new activity starts again from 0. */
	public static int lastId;
	T view;

	public T getObject() {
		return view;
	}
	/** Takes the view, gives it the next id, and raises eventName_click when it is tapped. */
	void initialize(final BA ba, T view, final String eventName) {
		this.view = view;
		view.setId(++lastId);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(ViewWrapper.this, eventName + "_click");
			}
		});
	}
	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) view.getLayoutParams();
	}
	public int getLeft() {
		return lp().left;
	}
	public void setLeft(int left) {
		lp().left = left;
		view.requestLayout();
	}
	public int getTop() {
		return lp().top;
	}
	public void setTop(int top) {
		lp().top = top;
		view.requestLayout();
	}
	public int getWidth() {
		return view.getLayoutParams().width;
	}
	public void setWidth(int width) {
		view.getLayoutParams().width = width;
		view.requestLayout();
	}
	public int getHeight() {
		return view.getLayoutParams().height;
	}
	public void setHeight(int height) {
		view.getLayoutParams().height = height;
		view.requestLayout();
	}
	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void BringToFront() {
		view.bringToFront();
	}
	public void SendToBack() {
		ViewGroup parent = (ViewGroup) view.getParent();
		parent.removeView(view);
		parent.addView(view, 0);
	}
}
