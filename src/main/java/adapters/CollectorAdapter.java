/*
 * Wraps a flow collector and hands each emitted value and continuation straight to it, so its
 * return value, a suspension marker included, comes back unchanged.
 */
package adapters;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Passes each value on to the collector it wraps.
public final class CollectorAdapter implements FlowCollector {

	public final FlowCollector collector;

	public final int kind;

	public CollectorAdapter(FlowCollector collector, int kind) {
		this.collector = collector;
		this.kind = kind;
	}

	@Override
	public Object emit(Object value, Continuation continuation) {
		return collector.emit(value, continuation);
	}
}
