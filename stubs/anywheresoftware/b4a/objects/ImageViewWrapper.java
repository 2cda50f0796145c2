// Stand-in for B4A's core library (anywheresoftware.b4a.objects), written from main's calls: an image view.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
