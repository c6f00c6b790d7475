// Plain stand-in for an AppLovin SDK type (SDK not served): the nested types a piece uses.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }

    /**
     * Empty here; the SDK's enum lists initialization states.
     */
    enum InitializationStatus {
    }
}
