package app.codec;

import service.ServiceContext;

public abstract class KeyTable {
   public final ServiceContext serviceContext;

   public KeyTable(ServiceContext serviceContext) {
      this.serviceContext = serviceContext;
   }
}
