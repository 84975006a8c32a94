package com.mbridge.msdk.system;

/**
 * Stand-in for the ad SDK's MBridgeSDKImpl: a type only, made and handed around by the callers.
 */
public class MBridgeSDKImpl {
}
