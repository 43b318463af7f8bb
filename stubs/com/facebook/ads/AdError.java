/*
 * Stand-in for Facebook Audience Network's ad error (ad services are not rebuilt here).
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * This stub has no error code. Audience Network's AdError also offers getErrorCode().
     */
    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
