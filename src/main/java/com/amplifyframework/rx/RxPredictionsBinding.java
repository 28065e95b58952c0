/*
 * Forwards a text-interpretation request to a Predictions category, which is the global Amplify
 * one unless another is passed in. The caller's result and error callbacks go through unchanged.
 */
package com.amplifyframework.rx;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.predictions.PredictionsCategoryBehavior;
import com.amplifyframework.predictions.options.InterpretOptions;

/**
 * The Predictions category call that the emitters make: interpreting a text.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RxPredictionsBinding {
    final PredictionsCategoryBehavior predictions;

    // Binds to Amplify.Predictions. The other constructor accepts any PredictionsCategoryBehavior
    // in its place.
    RxPredictionsBinding() {
        this(Amplify.Predictions);
    }

    RxPredictionsBinding(PredictionsCategoryBehavior predictions) {
        this.predictions = predictions;
    }

    // Returns nothing: the result and any error reach only the two consumers.
    static void interpret(RxPredictionsBinding binding, String text, InterpretOptions options, Consumer onResult, Consumer onError) {
        binding.predictions.interpret(text, options, onResult, onError);
    }
}
