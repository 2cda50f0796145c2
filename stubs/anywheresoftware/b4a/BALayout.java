// Stand-in for B4A's runtime (anywheresoftware.b4a), written from main's calls: the panel that
// places each child at the absolute position and size in its layout parameters.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public static float scale = 1;
	public BALayout(Context context) {
		super(context);
	}
	public static void setDeviceScale(float scale) {
		BALayout.scale = scale;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			v.measure(MeasureSpec.makeMeasureSpec(v.getLayoutParams().width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(v.getLayoutParams().height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			LayoutParams lp = (LayoutParams) v.getLayoutParams();
			v.layout(lp.left, lp.top, lp.left + lp.width, lp.top + lp.height);
		}
	}
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;
		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
