/*
 * Receives the pointer icon to show.
 */
package mouse;

import android.view.PointerIcon;

public interface CursorTarget {
	void setPointerIcon(PointerIcon icon);
}
