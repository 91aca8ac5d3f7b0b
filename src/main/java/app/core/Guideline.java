/*
 * A layout widget with a single anchor, positioned along one axis by an offset from the parent's
 * start, an offset from the parent's end, or a fraction of the parent's size. Each setter clears
 * the other two modes, so only one is active at a time. addSizeConstraints and addGuideConstraints
 * turn the active mode into constraints against the parent; once the system is solved,
 * applyToSystem turns the solved anchor value into a zero-thickness line spanning the parent.
 * setOrientation swaps the anchor and must come before the constraints are built, since each
 * method reads the current anchor and orientation.
 */
package app.core;

import java.util.ArrayList;

/**
 * Guideline widget used to create guidelines
 */
public class Guideline extends ConstraintWidget {
    /**
     * -1 means unset, as with the offsets below; any value above -1 is a valid fraction, such as
     * 0.5f for the middle.
     */
    public float percent = -1;
    public int beginOffset = -1; // -1 if not set
    public int endOffset = -1; // -1 if not set

    /**
     * The one anchor every other anchor slot points to; top while horizontal, left after
     * setOrientation(1).
     */
    public ConstraintAnchor anchor = top;

    public int orientation;

    public boolean relativeMode = false;
    public int lastMeasure = 0;

    public GuidelineAnchorHelper anchorHelper = new GuidelineAnchorHelper();

    public int defaultSize = 8;

    public Guideline() {
        orientation = 0;
        anchors.clear();
        anchors.add(anchor);
        // Points every slot at the one anchor, so a lookup by any index returns the same object.
        int len = anchorArray.length;
        for (int i = 0; i < len; i++) {
            anchorArray[i] = anchor;
        }
    }

    /**
     * Return the orientation of the guideline (vertical or horizontal)
     *
     * @return 1 for a vertical guideline, 0 for a horizontal one.
     */
    public int getOrientation() {
        return orientation;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // An edge on the wrong axis breaks out of the switch and reaches the AssertionError; for
        // example, a horizontal guideline asked for LEFT throws instead of returning null.
        switch (anchorType) {
            case LEFT:
            case RIGHT: {
                if (orientation == 1) {
                    return anchor;
                }
            }
            break;
            case TOP:
            case BOTTOM: {
                if (orientation == 0) {
                    return anchor;
                }
            }
            break;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE: {
                return null;
            }
        }
        throw new AssertionError(anchorType.name());
    }

    /**
     * Returns the anchors.
     * Guidelines only have one anchor, returned here.
     */
    @Override
    public ArrayList<ConstraintAnchor> getAnchors() {
        return anchors;
    }

    /**
     * Set the fraction of the parent size at which to place the guideline (horizontally or vertically
     * as set by the orientation)
     */
    public void setPercent(float percent) {
        // Values of -1 or below are ignored and leave the current mode unchanged; an accepted
        // value clears both offsets.
        if (percent > -1) {
            this.percent = percent;
            beginOffset = -1;
            endOffset = -1;
        }
    }

    /**
     * Sets the distance at which to place the guideline from the parent start (top or
     * left).
     */
    public void setBegin(int margin) {
        // setPercent(0.5f) followed by setBegin(20) leaves percent -1 and beginOffset 20, so only
        // the begin offset is used later.
        if (margin > -1) {
            percent = -1f;
            beginOffset = margin;
            endOffset = -1;
        }
    }

    /**
     * Sets the distance at which to place the guideline from the parent end (right or
     * bottom).
     */
    public void setEnd(int margin) {
        if (margin > -1) {
            percent = -1f;
            beginOffset = -1;
            endOffset = margin;
        }
    }

    /**
     * Set a specific orientation on the guideline.
     * It replaces the anchor list with the anchor matching the new orientation.
     */
    public void setOrientation(int orientation) {
        // Returning early keeps the anchor list as it is when the orientation has not changed.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchors.clear();
        if (this.orientation == 1) {
            anchor = left;
        } else {
            anchor = top;
        }
        anchors.add(anchor);
        int len = anchorArray.length;
        for (int i = 0; i < len; i++) {
            anchorArray[i] = anchor;
        }
    }

    /**
     * Updates the position and size of this guideline from the solved anchor value.
     */
    @Override
    public void applyToSystem(LinearSystem system) {
        // A guideline with no parent has no span to take its size from, so it keeps its current
        // bounds.
        if (getParent() == null) {
            return;
        }

        int x = system.getValue(anchor);
        // A vertical line gets the solved value as its x, the parent's full height and zero width;
        // a horizontal one uses the value as its y and the parent's width.
        if (orientation == 1) {
            setX(x);
            setY(0);
            setHeight(getParent().getHeight());
            setWidth(0);
        } else {
            setX(0);
            setY(x);
            setWidth(getParent().getWidth());
            setHeight(0);
        }
    }

    @Override
    public void addSizeConstraints(int type) {
        ConstraintWidget parent = getParent();
        if (parent == null) {
            return;
        }
        // Edges across the guideline's axis are pinned to the parent's start with offset 0; edges
        // along it follow the active mode, checked in the order begin, end, percent.
        if (getOrientation() == 1) {
            top.getResolutionNode().dependsOn(1, parent.top.getResolutionNode(), 0);
            bottom.getResolutionNode().dependsOn(1, parent.top.getResolutionNode(), 0);

            if (beginOffset != -1) {
                left.getResolutionNode().dependsOn(1, parent.left.getResolutionNode(), beginOffset);
                right.getResolutionNode().dependsOn(1, parent.left.getResolutionNode(), beginOffset);
            } else if (endOffset != -1) {
                // The end offset is negated because it is measured back from the parent's right
                // edge: endOffset 16 places both edges 16 before it.
                left.getResolutionNode().dependsOn(1, parent.right.getResolutionNode(), -endOffset);
                right.getResolutionNode().dependsOn(1, parent.right.getResolutionNode(), -endOffset);
            } else if (percent != -1) {
                // A percentage is resolved here only when the parent's width is fixed; for
                // example, width 400 and percent 0.25 give an offset of 100, and the int cast
                // truncates, so 0.333 of 100 gives 33.
                if (parent.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                    int offset = (int) (parent.width * percent);
                    left.getResolutionNode().dependsOn(1, parent.left.getResolutionNode(), offset);
                    right.getResolutionNode().dependsOn(1, parent.left.getResolutionNode(), offset);
                }
            }
        } else {
            left.getResolutionNode().dependsOn(1, parent.left.getResolutionNode(), 0);
            right.getResolutionNode().dependsOn(1, parent.left.getResolutionNode(), 0);

            if (beginOffset != -1) {
                top.getResolutionNode().dependsOn(1, parent.top.getResolutionNode(), beginOffset);
                bottom.getResolutionNode().dependsOn(1, parent.top.getResolutionNode(), beginOffset);
            } else if (endOffset != -1) {
                top.getResolutionNode().dependsOn(1, parent.bottom.getResolutionNode(), -endOffset);
                bottom.getResolutionNode().dependsOn(1, parent.bottom.getResolutionNode(), -endOffset);
            } else if (percent != -1) {
                // Same rule on the vertical axis, using the parent's height and its vertical
                // dimension behaviour.
                if (parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                    int offset = (int) (parent.height * percent);
                    top.getResolutionNode().dependsOn(1, parent.top.getResolutionNode(), offset);
                    bottom.getResolutionNode().dependsOn(1, parent.top.getResolutionNode(), offset);
                }
            }
        }
    }

    @Override
    public void addGuideConstraints(LinearSystem system) {
        // The parent is cast to ConstraintWidgetContainer, so any other kind of parent raises
        // ClassCastException here.
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) getParent();
        if (parent == null) {
            return;
        }
        ConstraintAnchor begin = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor end = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget p = this.parentWidget;
        // Flag is true only when parentWidget exists and wraps its content on this axis; it adds
        // bounds keeping the guideline inside the parent.
        boolean parentVisible = p != null && p.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;

        // For a horizontal guideline, begin and end switch to the parent's top and bottom and the
        // flag checks the vertical behaviour.
        if (orientation == 0) {
            begin = parent.getAnchor(ConstraintAnchor.Type.TOP);
            end = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            p = this.parentWidget;
            parentVisible = p != null && p.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }

        if (beginOffset != -1) {
            SolverVariable guideM = system.getVariable(anchor);
            // The equality guide = begin + beginOffset is added with a larger strength argument
            // (6) than the bounds that follow (5).
            system.addEquality(guideM, system.getVariable(begin), beginOffset, 6);
            if (parentVisible) {
                system.addGreaterThan(system.getVariable(end), guideM, 0, 5);
            }
        } else if (endOffset != -1) {
            SolverVariable guideM = system.getVariable(anchor);
            SolverVariable parentM = system.getVariable(end);
            // Places the guideline at end - endOffset; with the flag set, it is also kept at or
            // after begin and at or before end.
            system.addEquality(guideM, parentM, -endOffset, 6);
            if (parentVisible) {
                system.addGreaterThan(guideM, system.getVariable(begin), 0, 5);
                system.addGreaterThan(parentM, guideM, 0, 5);
            }
        } else if (percent != -1) {
            SolverVariable guideM = system.getVariable(anchor);
            SolverVariable beginM = system.getVariable(begin);
            SolverVariable endM = system.getVariable(end);

            // Both parent edges go to a percent row, together with relativeMode, rather than a
            // precomputed pixel offset.
            system.addConstraint(LinearSystem.createPercentRow(system, guideM, beginM, endM, percent, relativeMode));
        }
    }

    /**
     * Marks this widget as a guideline.
     */
    @Override
    public boolean isGuide() {
        return true;
    }
}
