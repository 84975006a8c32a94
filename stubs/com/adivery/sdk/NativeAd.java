package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's NativeAd: a type only, made and handed around by the callers.
 */
public class NativeAd {
}
