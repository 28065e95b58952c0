/*
 * DefaultWrapperBase whose protected constructor always passes null to the superclass.
 */
package app.template.beans;

public final class DefaultWrapper extends DefaultWrapperBase {
    protected DefaultWrapper() {
        super(null);
    }
}
