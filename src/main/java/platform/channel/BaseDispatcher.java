/*
 * Declares an empty abstract subclass of BitAdder that adds no members.
 */
package platform.channel;

import arith.BitAdder;

public abstract class BaseDispatcher extends BitAdder {}
