/*
 * A ConstraintLayout that inflates its ad container layout into itself and keeps a view binding
 * over the result, which callers reach through getBinding. All three constructors run the same
 * setup, so the binding is ready once construction returns.
 */
package com.wk.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.ViewAdContainerBinding;

import org.jetbrains.annotations.NotNull;

public class AdContainer extends ConstraintLayout {

    private ViewAdContainerBinding binding;


    public AdContainer(@NonNull @NotNull Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        ViewGroup.inflate(context, R.layout.view_ad_container, this);
        // Binding has to come after inflation, because bind looks up the child views that inflate
        // has just attached to this layout.
        binding = ViewAdContainerBinding.bind(this);


    }

    public ViewAdContainerBinding getBinding() {
        return binding;
    }

    public AdContainer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdContainer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
