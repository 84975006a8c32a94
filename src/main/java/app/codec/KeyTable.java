/*
 * An abstract base whose constructor takes a ServiceContext and keeps nothing from it.
 */
package app.codec;

import service.ServiceContext;

public abstract class KeyTable {
   public KeyTable(ServiceContext serviceContext) {
   }
}
