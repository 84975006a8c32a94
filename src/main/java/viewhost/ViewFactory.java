/*
 * Stores two callbacks as given, without null checks: argsCodec turns a ByteBuffer of creation
 * params into an object, and viewBuilder makes a View from a context, an id and that object.
 */
package viewhost;

import android.content.Context;
import android.view.View;

import java.nio.ByteBuffer;

// Handed in by the caller for each view type: decodes creation params and builds the view.
public final class ViewFactory {

	public final ArgsCodec argsCodec;

	public final ViewBuilder viewBuilder;

	public ViewFactory(ArgsCodec argsCodec, ViewBuilder viewBuilder) {
		this.argsCodec = argsCodec;
		this.viewBuilder = viewBuilder;
	}

	public interface ArgsCodec {
		Object decode(ByteBuffer buffer);
	}

	public interface ViewBuilder {
		View build(Context context, int id, Object params);
	}
}
