/*
 * Resume frame for process that keeps its two arguments, a media cache manager and three captured
 * values between suspensions, then re-enters process with itself.
 */
package app.ads.omsdk;

import app.ads.cache.MediaFileCacheManager;
import app.ads.core.CapturedValue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of AdRepository.process.
public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public Object firstArgument;
    public Object secondArgument;
    public MediaFileCacheManager cacheManager;
    public CapturedValue firstValue;
    public CapturedValue secondValue;
    public CapturedValue thirdValue;
    public Object result;
    public final AdRepository repository;

    public ProcessContinuation(AdRepository adRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed value and sets label's sign bit before re-entering with null
        // arguments.
        return this.repository.process(null, null, this);
    }
}
