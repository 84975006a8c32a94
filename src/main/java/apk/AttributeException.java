package apk;

public class AttributeException extends Exception {

	public AttributeException(String message) {
		super(message);
	}
}
