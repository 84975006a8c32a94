/*
 * Told either a boolean grant outcome or, separately, that a request is in progress.
 */
package permissions;

public interface PermissionCallback {
	void onResult(boolean granted);

	void onRequestInProgress();
}
