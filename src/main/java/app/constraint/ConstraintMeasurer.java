package app.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;
import widgets.ConstraintWidget;
import widgets.ConstraintWidget.DimensionBehaviour;
import widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

public final class ConstraintMeasurer {

    public interface MeasureListener {
    }

    /**
     * One instance is overwritten by each measure() call, so values read afterwards belong to the
     * latest call.
     */
    public static final class MeasureState {

        public DimensionBehaviour horizontalBehavior;

        public DimensionBehaviour verticalBehavior;

        public int horizontalDimension;

        public int verticalDimension;

        public int measuredWidth;

        public int measuredHeight;

        public boolean measured;

        public int measureStrategy;
        public boolean needsBaseline;
        public int baseline;
    }

    public final ConstraintWidgetContainer layout;
    public final MeasureState measureState = new MeasureState();
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<ConstraintWidget>();

    public ConstraintMeasurer(ConstraintWidgetContainer layout) {
        this.layout = layout;
    }

    /**
     * Layout the widget using a given size
     *
     * @param container the container to size
     * @param optimizationLevel  the optimizations to apply for the layout resolution
     * @param width the width to use
     * @param height the height to use
     */
    public void layoutContainer(ConstraintWidgetContainer container,
                                int optimizationLevel, int width, int height) {
        // The minimums are cleared while the new size is set and then restored. A negative saved
        // minimum comes back as 0; for example, -5 becomes 0.
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        // The optimization level and the layout pass apply to this measurer's own layout, not to
        // the container argument.
        layout.optimizationLevel = optimizationLevel;
        layout.layout();
    }

    /**
     * Collects the container's children that use MATCH_CONSTRAINT in either dimension and marks
     * the container's solver state dirty.
     *
     * @param container the container whose children are checked
     */
    public void collectMatchConstraints(ConstraintWidgetContainer container) {
        // Cleared first, so the list holds only the current container's matching children.
        widgets.clear();
        // This local shadows the field; this.widgets receives the result.
        ArrayList<ConstraintWidget> widgets = container.children;
        final int count = widgets.size();
        for (int i = 0; i < count; i++) {
            final ConstraintWidget widget = widgets.get(i);
            DimensionBehaviour[] dimensionBehaviours = widget.dimensionBehaviors;
            final DimensionBehaviour horizontalDimensionBehaviour = dimensionBehaviours[0];
            final DimensionBehaviour verticalDimensionBehaviour   = dimensionBehaviours[1];
            // A widget is added once if either axis is MATCH_CONSTRAINT.
            if (horizontalDimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
                    || verticalDimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                this.widgets.add(widget);
            }
        }
        // Marked dirty even when no child matched.
        container.solverState.dirty = true;
    }

    /**
     * Try to measure the given widget
     *
     * @return true if the measure was done --> the widget has been resolved.
     */
    public boolean measure(int measureStrategy, ConstraintWidget widget, MeasureListener measureListener) {
        // -- Save in case we need to report the results...
        final MeasureState constraintWidgetMeasureParams = measureState;
        // The behaviours and current size are copied before the listener sees them, so adjustments
        // below do not touch the widget's own dimensionBehaviors.
        constraintWidgetMeasureParams.horizontalBehavior = widget.dimensionBehaviors[0];
        constraintWidgetMeasureParams.verticalBehavior = widget.dimensionBehaviors[1];
        constraintWidgetMeasureParams.horizontalDimension = widget.getWidth();
        constraintWidgetMeasureParams.verticalDimension = widget.getHeight();
        // Reset so the return value reflects only this call; the listener must set it.
        constraintWidgetMeasureParams.measured = false;
        constraintWidgetMeasureParams.measureStrategy = measureStrategy;
        // --
        final boolean horizontalMatchConstraints = constraintWidgetMeasureParams.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        final boolean verticalMatchConstraints = constraintWidgetMeasureParams.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        // A ratio counts only on an axis that is MATCH_CONSTRAINT and has a ratio above 0.
        final boolean horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0 ;
        final boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0;
        // With a ratio and constraint mode 4, the listener is told this axis is FIXED.
        if (horizontalUseRatio && widget.constraintModes[0] == 4) {
            // This widget can't match the parent anymore
            constraintWidgetMeasureParams.horizontalBehavior = DimensionBehaviour.FIXED;
        }
        if (verticalUseRatio && widget.constraintModes[1] == 4) {
            // This widget can't match the parent anymore
            constraintWidgetMeasureParams.verticalBehavior = DimensionBehaviour.FIXED;
        }
        ((ConstraintLayout.Measurer) measureListener).measure(widget, constraintWidgetMeasureParams);
        // The widget takes whatever size the listener reported, even when measured stays false.
        widget.setWidth(constraintWidgetMeasureParams.measuredWidth);
        widget.setHeight(constraintWidgetMeasureParams.measuredHeight);
        widget.hasBaseline = constraintWidgetMeasureParams.needsBaseline;
        widget.baselineDistance = constraintWidgetMeasureParams.baseline;
        // hasBaseline ends up true only when the baseline is positive; a baseline of 0 means no
        // baseline.
        widget.hasBaseline = constraintWidgetMeasureParams.baseline > 0;
        // Reset after use, so the strategy does not carry into the next call.
        constraintWidgetMeasureParams.measureStrategy = 0;
        return constraintWidgetMeasureParams.measured;
    }
}
