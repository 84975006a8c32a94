/*
 * Supplies an instance on demand; DeferredProvider.EMPTY is one that returns null.
 */
package app.inject;

public interface InstanceProvider {
   Object get();
}
