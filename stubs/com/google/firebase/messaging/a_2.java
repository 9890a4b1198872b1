// Stand-in for a Firebase Cloud Messaging internal (obfuscated a): the type of FirebaseMessaging's static m; nothing is read from it.
package com.google.firebase.messaging;

public final class a_2 {
}
