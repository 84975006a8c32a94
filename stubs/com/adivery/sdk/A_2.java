package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's A_2: a type only, made and handed around by the callers.
 */
public class A_2 {
}
