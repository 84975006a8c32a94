package com.adivery.sdk.networks.adivery;

/**
 * Stand-in for the ad SDK's AdiveryNativeAd: a type only, made and handed around by the callers.
 */
public class AdiveryNativeAd {
}
