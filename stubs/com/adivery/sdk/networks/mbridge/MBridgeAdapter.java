package com.adivery.sdk.networks.mbridge;

import com.adivery.sdk.StandInCalls;
import com.mbridge.msdk.system.MBridgeSDKImpl;
import java.util.Map;

/**
 * Stand-in for the ad SDK's MBridgeAdapter: records each call, with its arguments, in StandInCalls.
 */
public class MBridgeAdapter {
   public static void a(MBridgeSDKImpl sdk, Map settings, MBridgeAdapter adapter) {
      StandInCalls.record("MBridgeAdapter.a", sdk, settings, adapter);
   }
}
