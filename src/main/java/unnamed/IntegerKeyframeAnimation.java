package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseValueAnimator<Integer, Integer> createAnimation() {
        return new IntegerValueAnimator(keyframes);
    }
}
