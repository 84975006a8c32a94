/*
 * Pairs an id with the view that its builder makes from the activity, id and params; the view is
 * built once, at construction.
 */
package viewhost;

import android.app.Activity;
import android.view.View;

public final class PlatformViewWrapper {

	public final int id;

	public final View view;

	public PlatformViewWrapper(Activity activity, int id, ViewFactory.ViewBuilder builder, Object params) {
		this.id = id;
		this.view = builder.build(activity, id, params);
	}
}
