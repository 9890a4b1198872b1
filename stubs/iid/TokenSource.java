// Stand-in for Firebase's instance-id interop (FirebaseInstanceIdInternal) as MiscInfoDebugActivity reads it.
package iid;

import com.google.android.gms.tasks.Task;

public interface TokenSource {
    Task<String> fetchToken();
}
