// Stand-in for B4A's core library (anywheresoftware.b4a.objects), written from main's calls: a label.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
}
