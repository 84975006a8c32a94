/*
 * Computes one result, and may throw any exception while doing so.
 */
package app.messaging;

public interface ResultComputation {
   Object compute() throws Exception;
}
