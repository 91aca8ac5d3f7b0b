/*
 * Keyframe base over FrameValue whose createAnimation builds a fresh FrameValueAnimation over the
 * inherited keyframes on every call.
 */
package app.core;

import java.util.List;

public class ListKeyframeAnimation extends KeyframeValueBase<FrameValue, FrameValue> {

    public ListKeyframeAnimation(List<ParsedContent<FrameValue>> list) {
        super(list);
    }

    @Override
    public Pair3<FrameValue, FrameValue> createAnimation() {
        return new FrameValueAnimation(this.keyframes);
    }
}
