/*
 * Stand-in for the MoPub ad SDK's MoPubErrorCode: the ad service itself is not rebuilt here.
 */
package com.mopub.mobileads;

/**
 * Only one code exists here; the real enum has many more.
 */
public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID
}
