/*
 * Implements Flow over an in-memory list and emits its values in list order to the collector. It
 * also carries an untyped field for the localization channel's handler.
 */
package codec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

// A flow of the values it holds; it also carries the localization channel's handler.
public final class FlowSource implements Flow {

	public Object localizationHandler;

	public final List<Object> values = new ArrayList<>();

	// Emits each value in turn and stops at a suspension, passing the marker up.
	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		for (Object value : values) {
			Object result = collector.emit(value, continuation);
			// On suspension the marker is returned at once to the caller, and this call emits none
			// of the values that remain.
			if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return result;
			}
		}
		// Unit.INSTANCE means collection ended without suspending, and an empty list returns it
		// straight away.
		return Unit.INSTANCE;
	}
}
