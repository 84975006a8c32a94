/*
 * Looks platform views up by id in the controller's map and applies layout direction, focus
 * clearing, disposal and touch dispatch to them. Every operation starts with viewOf, so an unknown
 * id throws IllegalStateException before anything changes.
 */
package codec;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import platformviews.PlatformViewsController;
import plugins.TouchEvent;
import viewhost.PlatformViewWrapper;

// Applies platform view calls to the controller's views, by id.
public final class PlatformViewsHandler {

	public final PlatformViewsController controller;

	public PlatformViewsHandler(PlatformViewsController controller) {
		this.controller = controller;
	}

	private View viewOf(int id) {
		PlatformViewWrapper wrapper = controller.views.get(id);
		if (wrapper == null) {
			throw new IllegalStateException("No platform view with id " + id);
		}
		return wrapper.view;
	}

	public void setDirection(int id, int direction) {
		viewOf(id).setLayoutDirection(direction);
	}

	public void dispose(int id) {
		// The lookup runs first only so that an unknown id throws; then the id's entry is dropped
		// from the map.
		viewOf(id);
		controller.views.remove(id);
	}

	public void clearFocus(int id) {
		viewOf(id).clearFocus();
	}

	// Pointer properties are [id, toolType] and coordinates [orientation, pressure, size,
	// toolMajor, toolMinor, touchMajor, touchMinor, x, y], one list per pointer.
	public void onTouch(TouchEvent touch) {
		View view = viewOf(touch.viewId);
		// Both arrays are sized by pointerCount, so each raw list needs at least that many
		// entries, or get throws IndexOutOfBoundsException.
		MotionEvent.PointerProperties[] properties =
				new MotionEvent.PointerProperties[touch.pointerCount];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[touch.pointerCount];
		for (int i = 0; i < touch.pointerCount; i++) {
			List p = (List) ((List) touch.rawPointerPropertiesList).get(i);
			properties[i] = new MotionEvent.PointerProperties();
			// Properties must arrive as Integer to be unboxed, while coordinates go through
			// Number, so both integer and floating values are accepted.
			properties[i].id = (Integer) p.get(0);
			properties[i].toolType = (Integer) p.get(1);
			List c = (List) ((List) touch.rawPointerCoords).get(i);
			coords[i] = new MotionEvent.PointerCoords();
			// A coordinate list such as [0, 1.0, 0.5, 0, 0, 4, 4, 120.5, 300] gives x 120.5 and y
			// 300.0.
			coords[i].orientation = ((Number) c.get(0)).floatValue();
			coords[i].pressure = ((Number) c.get(1)).floatValue();
			coords[i].size = ((Number) c.get(2)).floatValue();
			coords[i].toolMajor = ((Number) c.get(3)).floatValue();
			coords[i].toolMinor = ((Number) c.get(4)).floatValue();
			coords[i].touchMajor = ((Number) c.get(5)).floatValue();
			coords[i].touchMinor = ((Number) c.get(6)).floatValue();
			coords[i].x = ((Number) c.get(7)).floatValue();
			coords[i].y = ((Number) c.get(8)).floatValue();
		}
		// downTime and eventTime arrive as Number and are turned into long, as MotionEvent.obtain
		// requires.
		MotionEvent event = MotionEvent.obtain(
				touch.downTime.longValue(), touch.eventTime.longValue(), touch.action,
				touch.pointerCount, properties, coords, touch.metaState, touch.buttonState,
				touch.xPrecision, touch.yPrecision, touch.deviceId, touch.edgeFlags, touch.source,
				touch.flags);
		view.dispatchTouchEvent(event);
		// The event is recycled once dispatch returns, so the view must not keep a reference to
		// it.
		event.recycle();
	}
}
