// Stand-in for Firebase's instance-id interop (FirebaseInstanceIdInternal) as ApplicationDelegateManager reads it.
package tokens;

import com.google.android.gms.tasks.Task;

import iid.TokenSource;

public interface TokenStore extends TokenSource {
    Task<String> getTokenTask();
}
