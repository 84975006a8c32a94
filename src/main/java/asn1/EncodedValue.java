package asn1;

import com.android.apksig.internal.asn1.Asn1OpaqueObject;

// An attribute value, kept as its encoded bytes.
public class EncodedValue extends Asn1OpaqueObject {

	public EncodedValue(byte[] encoded) {
		super(encoded);
	}
}
