/*
 * Answers a call with a success value, or with an error given details first, then code and
 * message.
 */
package methodchannel;

public interface MethodResult {
	void success(Object result);

	void error(Object details, String code, String message);
}
