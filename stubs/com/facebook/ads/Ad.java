/*
 * Stand-in for Facebook Audience Network's ad type (ad services are not rebuilt here).
 */
package com.facebook.ads;

public interface Ad {
}
