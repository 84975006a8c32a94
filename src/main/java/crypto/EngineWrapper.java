/*
 * A factory that is given both the algorithm and the provider; failures come out as
 * GeneralSecurityException.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

// Makes an engine, such as a Cipher, of the given algorithm from the given provider.
public interface EngineWrapper {
	Object createInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
