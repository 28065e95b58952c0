/*
 * ConfigurableWrapper built from the given settings, always passing false as the superclass's
 * second argument.
 */
package app.template.beans;

import model.WrapperSettings;

public final class RestrictedBeanWrapper extends ConfigurableWrapper {
    public RestrictedBeanWrapper(WrapperSettings settings) {
        super(settings, false);
    }
}
