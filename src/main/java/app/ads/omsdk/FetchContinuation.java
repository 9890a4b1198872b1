/*
 * Resume frame that records the resumed value and re-enters fetch with itself, holding the label
 * fetch uses to continue.
 */
package app.ads.omsdk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of AdRepository.fetch.
public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AdRepository repository;

    public FetchContinuation(AdRepository adRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label's sign bit is set on every resume before fetch runs again with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
