/*
 * Adds no code to View; the constructor only passes the context to the superclass.
 */
package views;

import android.content.Context;
import android.view.View;

import mouse.CursorTarget;

// View already has setPointerIcon, which CursorTarget asks for.
public class HostView extends View implements CursorTarget {

	public HostView(Context context) {
		super(context);
	}
}
