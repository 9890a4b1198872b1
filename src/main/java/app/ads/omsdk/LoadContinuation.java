/*
 * Resume frame for load, holding between suspensions its two arguments, a destination collection,
 * a current item and an item list alongside the label.
 */
package app.ads.omsdk;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of AdRepository.load.
public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public AdRepository spilledRepository;
    public Object firstArgument;
    public Object secondArgument;
    public Collection destination;
    public Object currentItem;
    public List items;
    public Object result;
    public final AdRepository repository;

    public LoadContinuation(AdRepository adRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets label's sign bit and re-enters load with this frame and
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, null, this);
    }
}
