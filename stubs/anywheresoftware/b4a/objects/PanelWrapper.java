// Stand-in for B4A's core library (anywheresoftware.b4a.objects), written from main's calls: a panel, a BALayout that places its children.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
}
