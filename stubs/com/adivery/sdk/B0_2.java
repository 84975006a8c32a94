package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's B0_2: a type only, made and handed around by the callers.
 */
public class B0_2 {
}
