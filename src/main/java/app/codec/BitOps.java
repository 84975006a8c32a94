package app.codec;

import app.result.FailureResult;

public final class BitOps {
   public static FailureResult wrapFailure(Throwable t) {
      return new FailureResult(t);
   }
}
