// Plain stand-in for the User Messaging Platform consent SDK (not served here): no form is ever required; only the members the app calls.
package com.google.android.ump;

public final class FormError {
}
