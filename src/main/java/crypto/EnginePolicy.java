/*
 * Obtains an engine instance for an algorithm name, and may throw GeneralSecurityException.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface EnginePolicy {
	Object getInstance(String algorithm) throws GeneralSecurityException;
}
