/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads). The served SDK keeps its whole
 * implementation in a .dex it loads at run time, which the JVM cannot do, and its ad servers cannot be
 * reached here. Only the members that the app calls.
 */
package com.facebook.ads;

public class AdError {
    static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
