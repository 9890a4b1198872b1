// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: works on a page's position requests, one at a time, on its own coroutine scope.
package app.mraid;

import ads.internal.ViewAction;

import com.unity3d.services.core.di.z2_2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public class RequestProcessor {
    public final Function0<?> controllerProvider;
    public final z2_2 scriptsProvider;
    public final ViewAction viewProvider;
    public final AtomicReference<ProcessingState> state = new AtomicReference<>(ProcessingState.Idle);
    public final CoroutineDispatcher dispatcher = Dispatchers.getMain();
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public Job job;

    public RequestProcessor(Function0<?> controllerProvider, z2_2 scriptsProvider, ViewAction viewProvider) {
        this.controllerProvider = controllerProvider;
        this.scriptsProvider = scriptsProvider;
        this.viewProvider = viewProvider;
    }
}
