package com.adivery.sdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Part of the ad SDK stand-in: the one list where its methods record that they ran, each call
 * as its name followed by its arguments.
 */
public final class StandInCalls {
   public static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<>());

   public static void record(String name, Object... arguments) {
      List<Object> call = new ArrayList<>();
      call.add(name);
      call.addAll(Arrays.asList(arguments));
      calls.add(call);
   }
}
