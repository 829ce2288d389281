// Stand-in for the User Messaging Platform's FormError (none occurs here).
package com.google.android.ump;

public class FormError {
}
