/*
 * Supplies one object on demand through get, with no checked exceptions.
 */
package app.functions;

public interface Producer {
   Object get();
}
