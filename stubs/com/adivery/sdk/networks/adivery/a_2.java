package com.adivery.sdk.networks.adivery;

/**
 * Stand-in for the ad SDK's a_2: a type only, made and handed around by the callers.
 */
public class a_2 {
}
