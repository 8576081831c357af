/*
 * Animates the view's text like a slot machine: each character is drawn as a column of rows that
 * scrolls upward until its target character lands on the baseline. start() takes a snapshot of the
 * text and starts a repeating ValueAnimator; every frame the animator subtracts each character's
 * speed from its offset and invalidates. onDraw measures the font once, then drawCharacters paints
 * row j at baseline*j+offset. setSpeeds must be called before start, because it allocates the
 * offsets, states and speeds arrays that the animator and the drawing code index. Each character's
 * state goes from 0 (rolling) to 1 (landed) to 2 (final drawn), and the animation stops once the
 * summed states show that every column has landed.
 */
package com.wk.wallpaper.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import unnamed.StringDecoder;

public class RandomTextView extends AppCompatTextView {
    private String text;
    private Paint paint;
    /**
     * Vertical shift in pixels for each character; it starts at 0 and becomes more negative every
     * frame, moving that column's rows up.
     */
    private int[] offsets;
    private int[] speeds;
    /**
     * Per-character phase: 0 while rolling, 1 on the frame it lands, 2 once its final character
     * has been drawn.
     */
    private int[] states;
    private ArrayList<Character> characters;

    /**
     * Number of rows per column; rows 1 to maxLine-1 are drawn, and only the last row shows the
     * target digit.
     */
    private int maxLine = 10;
    private int baseline;
    private int viewHeight;
    private float digitWidth;
    private float dotWidth;
    private int charCount = 0;

    private boolean initPending = true;
    private boolean running = true;

    /**
     * Index of the last '.' in the text, or -1 if there is none, because toCharList overwrites it
     * for each dot.
     */
    private int dotIndex = -1;

    private boolean pointAnimation = false;

    public static final int SPEED_DECREASING = 0;
    public static final int SPEED_INCREASING = 1;
    public static final int SPEED_FIXED = 2;
    public static final int SPEED_NONE = 3;

    /**
     * The animated value is never read; the animator only serves as a per-frame tick for
     * updateListener.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);

    /**
     * 获取将要显示的滚动字符的x坐标，如果字符是小数点，则使用小数点的宽度
     */
    private int getCharX(int index) {
        // Columns after the dot are shifted by the narrower dot width, e.g. digitWidth 20,
        // dotWidth 8, dotIndex 2, index 4 gives 20*3+8 = 68.
        int x;
        // 如果大于小数点索引值，则使用小数点宽度进行计算
        if (index > dotIndex && dotIndex != -1) {
            x = (int) (digitWidth * (index - 1) + dotWidth);
        } else {
            x = (int) (digitWidth * index);
        }
        return x;
    }

    /**
     * 将字符串转换为字符列表，如果该字符为小数点字符，则储存其下标
     */
    private ArrayList<Character> toCharList(String text) {
        // 重置dotIndex
        dotIndex = -1;
        // Also resets and refills dotIndex as a side effect, so getCharX depends on the most
        // recent call.
        ArrayList<Character> result = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            Character c = text.charAt(i);
            result.add(c);
            // 保存小数点下标
            if (c == '.') {
                dotIndex = i;
            }
        }
        return result;
    }

    /**
     * 是否显示小数点动画
     */
    public boolean isPointAnimation() {
        return pointAnimation;
    }

    /**
     * 最大滚动行数
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * 显示小数点动画
     */
    public void setPointAnimation(boolean pointAnimation) {
        this.pointAnimation = pointAnimation;
    }

    /**
     * 设置自定义下滚速度，长度必须与字符串长度相等
     */
    public void setSpeeds(int[] speeds) {
        // The arrays are sized by speeds.length, while charCount comes from start(), so the array
        // needs at least as many entries as the text has characters.
        text = this.getText().toString();
        offsets = new int[speeds.length];
        states = new int[speeds.length];
        this.speeds = speeds;
    }

    /**
     * 设置固有的下滚速度，可以选择加速，减速，固定速度或者无速度
     */
    public void setSpeeds(int type) {
        text = this.getText().toString();
        offsets = new int[text.length()];
        states = new int[text.length()];
        speeds = new int[text.length()];
        // SPEED_NONE or any unknown type leaves every speed at 0, so no column moves.
        switch (type) {
            case SPEED_INCREASING:
                for (int i = 0; i < text.length(); i++) {
                    // Gives 15, 16, 17, ... so later characters scroll faster.
                    speeds[i] = i + 15;
                }
                break;
            case SPEED_FIXED:
                for (int i = 0; i < text.length(); i++) {
                    speeds[i] = 15;
                }
                break;
            case SPEED_DECREASING:
                for (int i = 0; i < text.length(); i++) {
                    // Gives 20, 19, 18, ... so later characters scroll slower.
                    speeds[i] = 20 - i;
                }
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Metrics are read on the first draw only, when the paint and the measured height are
        // available, then a second draw is requested.
        if (initPending) {
            initPending = false;
            super.onDraw(canvas);
            paint = this.getPaint();
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            viewHeight = this.getMeasuredHeight();
            // Centres the text vertically: with height 100, top -30 and bottom 8, (100-8-30)/2 =
            // 31 and 31-(-30) = 61.
            baseline = viewHeight - metrics.bottom + metrics.top;
            baseline = baseline / 2 - metrics.top;
            float[] widths = new float[4];
            // The width of the first character of the decoded string is used as the width of every
            // digit column.
            paint.getTextWidths(StringDecoder.decode("INnyobV286GeI/WpQ35ujw=="), widths);
            digitWidth = widths[0];
            dotWidth = paint.measureText(StringDecoder.decode("IUbRChknUh0od9NYXy8fRQ=="));
            invalidate();
        }
        drawCharacters(canvas);
    }

    /**
     * 绘制字符，绘制开始字符上下缓冲区10px
     */
    private void drawCharacter(Canvas canvas, String str, float x, float y, Paint paint) {
        // Skips rows further than one view height above or below the view, so most of a long
        // column is never drawn.
        if (y < -viewHeight || y > viewHeight * 2) {
            return;
        }
        y -= 10;
        canvas.drawText(str + "", x, y, paint);
    }

    /**
     * 绘制所有旋转字符，结合了上面的绘制字符方法
     */
    private void drawCharacters(Canvas canvas) {
        // For each character, walks every row of its column, checks for landing on the last row,
        // and draws either the rolling rows or the final character.
        for (int i = 0; i < charCount; i++) {
            for (int j = 1; j < maxLine; j++) {
                // 累计下降完成判断
                if (j == maxLine - 1 && baseline * j + offsets[i] <= baseline) {
                    speeds[i] = 0;
                    states[i] = 1;
                    int count = 0;
                    // 查看所有的状态
                    for (int k = 0; k < charCount; k++) {
                        count += states[k];
                    }
                    // 状态总和达到 charCount * 2 - 1 时表示已完成旋转
                    if (count == charCount * 2 - 1) {
                        stopAnimation();
                        invalidate();
                        running = false;
                    }
                }
                // 非下降完成字符将全部进入循环滚动状态
                if (states[i] == 0) {
                    // 数字字符按滚动后的数字绘制，其他字符绘制固定字符
                    if (rollDigit(characters.get(i), maxLine - j - 1) >= 0 && rollDigit(characters.get(i), maxLine - j - 1) <= 9) {
                        drawCharacter(canvas, rollDigit(characters.get(i), maxLine - j - 1) + "", getCharX(i), baseline * j + offsets[i], paint);
                    } else {
                        // Non-digit columns stay fixed at each row unless pointAnimation makes
                        // them scroll with the offset.
                        int offset = 0;
                        if (pointAnimation) {
                            offset = offsets[i];
                        }
                        // 显示动画的时候和小数点一起下降
                        drawCharacter(canvas, StringDecoder.decode("IUbRChknUh0od9NYXy8fRQ=="), getCharX(i), baseline * j + offset, paint);
                    }
                } else if (states[i] == 1) {
                    // 绘制最终字符后进入完成状态
                    states[i] += 1;
                    // The final character is drawn exactly at the baseline, whatever the offset
                    // has reached.
                    drawCharacter(canvas, String.valueOf(characters.get(i)), getCharX(i), baseline, paint);
                }
            }
        }
    }

    /**
     * 旋转同时下降字符
     */
    private int rollDigit(int number, int step) {
        // 非数字字符直接返回，0-9之外的字符衍生出的结果不会进一步处理
        if (number < '0' || number > '9') {
            // Returns the raw char code, e.g. 46 for '.', which lies outside 0..9, so the caller
            // treats it as a non-digit.
            return number;
        }

        if (step == 0) {
            return number - '0';
        }

        // Wraps downward modulo 10: '2' with step 5 gives -3, then 7; '7' with step 12 gives 7-2 =
        // 5.
        int newNumber = number - '0' - (step % 10);
        if (newNumber < 0) {
            newNumber += 10;
        }
        return newNumber;
    }

    /**
     * 停止滚动，并没有销毁对象，可以调用start()方法重新启动
     */
    public void stop() {
        // The arrays and characters are kept, so start() can resume from the current offsets.
        running = false;
        stopAnimation();
    }

    /**
     * 启动滚动
     */
    public void start() {
        // Takes a new snapshot of the text, so text set after this call is not drawn until start()
        // runs again.
        text = this.getText().toString();
        charCount = text.length();
        characters = toCharList(text);
        running = true;
        startAnimation();
    }

    /**
     * 监听器，控制字符上滚
     */
    private ValueAnimator.AnimatorUpdateListener updateListener;

    {
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (running) {
                    for (int i = 0; i < charCount; i++) {
                        // Subtracting moves the rows upward; a speed of 0 freezes a landed column.
                        offsets[i] = offsets[i] - speeds[i];
                    }
                    invalidate();
                } else {
                    stopAnimation();
                }
            }
        };
    }

    /**
     * 结束动画
     */
    private void stopAnimation() {
        // Removing the listener means startAnimation must attach it again before the next run.
        animator.removeAllUpdateListeners();
        animator.cancel();
    }

    /**
     * 开始动画
     */
    private void startAnimation() {
        // The animator repeats forever, and each repeat lasts 1500 ms; only the completion check
        // in drawCharacters ends it.
        animator.cancel();
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(updateListener);
        animator.start();
    }
}
