package com.wk.wallpaper.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public class LoadingView extends FrameLayout {

    private ImageView circleImage;
    private ImageView dialerImage1;
    private ImageView dialerImage2;
    private AnimatorSet dialer1Animators;
    private ObjectAnimator circleAnimator;
    private AnimatorSet dialer2Animators;
    private TextView titleView;

    public LoadingView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.loading_view, null));
        circleImage = findViewById(R.id.iv_circle);
        dialerImage1 = findViewById(R.id.iv_dialer1);
        dialerImage2 = findViewById(R.id.iv_dialer2);
        titleView = findViewById(R.id.tv_title);
    }

    public void startAnimations() {
        if (circleAnimator == null) {
            circleAnimator = ObjectAnimator.ofFloat(circleImage, StringDecoder.decrypt(""), 0, 360);
            circleAnimator.setInterpolator(new LinearInterpolator());
            circleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            circleAnimator.setRepeatMode(ValueAnimator.RESTART);
            circleAnimator.setDuration(1600);
        }
        if (dialer1Animators == null) {
            dialer1Animators = new AnimatorSet();
            ObjectAnimator mainAnimator = ObjectAnimator.ofFloat(dialerImage1, StringDecoder.decrypt(""), 0, -12);
            mainAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mainAnimator.setRepeatMode(ValueAnimator.REVERSE);
            ObjectAnimator pairedAnimator = ObjectAnimator.ofFloat(dialerImage1, StringDecoder.decrypt(""), 1, 0.5f);
            pairedAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pairedAnimator.setRepeatMode(ValueAnimator.REVERSE);
            dialer1Animators.setInterpolator(new LinearInterpolator());
            dialer1Animators.setDuration(1600);
            dialer1Animators.play(mainAnimator).with(pairedAnimator);
        }
        if (dialer2Animators == null) {
            dialer2Animators = new AnimatorSet();
            ObjectAnimator mainAnimator = ObjectAnimator.ofFloat(dialerImage2, StringDecoder.decrypt(""), 0, -12);
            mainAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mainAnimator.setRepeatMode(ValueAnimator.REVERSE);
            ObjectAnimator pairedAnimator = ObjectAnimator.ofFloat(dialerImage2, StringDecoder.decrypt(""), 0.5f, 1);
            pairedAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pairedAnimator.setRepeatMode(ValueAnimator.REVERSE);
            dialer2Animators.setInterpolator(new LinearInterpolator());
            dialer2Animators.setDuration(1600);
            dialer2Animators.play(mainAnimator).with(pairedAnimator);
        }
        circleAnimator.start();
        dialer1Animators.start();
        dialer2Animators.start();
    }

    public void hide() {
        setVisibility(GONE);
        titleView.setVisibility(GONE);
        cancelAnimations();
    }

    public void cancelAnimations() {
        if (circleAnimator != null) {
            circleAnimator.cancel();
        }
        if (dialer1Animators != null) {
            dialer1Animators.cancel();
        }
        if (dialer2Animators != null) {
            dialer2Animators.cancel();
        }
    }

    public void show(String title) {
        setVisibility(VISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(title);
        startAnimations();
    }
}
