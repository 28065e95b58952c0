/*
 * Base for single-value sources with two entry points. subscribe runs subscribeActual and, after
 * ListHelper.throwIfFatal, rethrows any failure other than NullPointerException as the cause of a
 * new one. toFlowable takes a FlowableBase from asFlowable when the instance is a
 * FlowableConvertible and otherwise wraps it in SingleToFlowable. It then layers a FlowableOnLift
 * carrying the retry predicate and a FlowableWrapper on top.
 */
package rx.core;

import ah.ListHelper;
import bq.FlowableConvertible;
import eq.FlowableOnLift;
import eq.FlowableWrapper;
import hq.SingleToFlowable;
import app.util.function.RetryPredicate;

public abstract class SignInObservable<T> {


    public final FlowableWrapper toFlowable(RetryPredicate retryPredicate) {
        FlowableBase<T> source;

        if (this instanceof FlowableConvertible) {
            source = ((FlowableConvertible)this).asFlowable();
        } else {
            source = new SingleToFlowable<>(this);
        }

        FlowableOnLift flowableOnLift = new FlowableOnLift(source,retryPredicate);


        return   new FlowableWrapper<>(flowableOnLift);



    }



    public final void subscribe(SingleObserver<? super T> observer) {

        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            ListHelper.throwIfFatal(ex);

            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);

            throw npe;
        }
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
