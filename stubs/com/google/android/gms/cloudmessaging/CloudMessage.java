// Stand-in for Play services' cloud message (com.google.android.gms.cloudmessaging.CloudMessage): the message's intent; no message arrives in this build.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public class CloudMessage {
    public Intent f;
}
