/*
 * Resume frame for start that stores the resumed value and re-enters start with itself.
 */
package app.ads.omsdk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of AdRepository.start.
public final class StartContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AdRepository repository;

    public StartContinuation(AdRepository adRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label's sign bit is set on every resume before start runs again with null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.start(null, null, this);
    }
}
