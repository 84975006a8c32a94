/*
 * Keeps one BitOps reference, fixed at construction.
 */
package holders;

import app.codec.BitOps;

public final class BitOpsHolder {

	public final BitOps bitOps;

	public BitOpsHolder(BitOps bitOps) {
		this.bitOps = bitOps;
	}
}
