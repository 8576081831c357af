/*
 * Hosts a search box whose layout is chosen by build-mode checks, and reports user actions to one
 * optional SearchListener. It wires a clear icon, a cancel label and the EditText in initView, and
 * opens the soft keyboard as soon as the bar is built. A text watcher keeps the clear icon visible
 * only while there is text, and reports onClear whenever the text becomes empty. The keyboard's
 * search action sends the trimmed text, or the hint when the text is empty, through onSearch. Each
 * click handler calls the listener first and then records the click for analytics.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.ActivityHelper;
import unnamed.BuildCodeChecks;

public class SearchBar extends FrameLayout implements TextView.OnEditorActionListener {

    private ImageView clearButton;
    private TextView cancelButton;
    public EditText editText;

    /**
     * Can be null, so every callback site checks it; set through setListener, and any earlier
     * value is replaced.
     */
    private SearchListener listener;

    public SearchBar(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public SearchBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The default layout is used when no check matches; the checks run in order and the first
        // true one wins.
        int layoutId = R.layout.layout_search_bar;
        if (BuildCodeChecks.isModeBuild110725()) {
            layoutId = R.layout.layout_search_bar_grass;
        } else if (BuildCodeChecks.isModeBuild110758()) {
            layoutId = R.layout.layout_search_bar_planet;
        } else if (BuildCodeChecks.isModeBuild110734()) {
            layoutId = R.layout.layout_search_bar_playhouse;
        } else if (BuildCodeChecks.isModeBuild110742()) {
            layoutId = R.layout.layout_search_bar_endless;
        } else if (BuildCodeChecks.isModeBuild110735()) {
            layoutId = R.layout.layout_search_bar_moonlight;
        } else if (BuildCodeChecks.isModeBuild110747()) {
            layoutId = R.layout.layout_search_bar_cool;
        } else if (BuildCodeChecks.isModeBuild110738()) {
            layoutId = R.layout.layout_search_bar_colorful;
        }
        // Inflating with this bar as root adds the layout's views as its children, so each layout
        // variant must contain the three ids looked up below.
        FrameLayout.inflate(context, layoutId, this);

        clearButton = findViewById(R.id.iv_search_clear);
        editText = findViewById(R.id.ed_search);
        cancelButton = findViewById(R.id.tv_cancel);

        // Asks for the keyboard as soon as the bar is built, so the field is ready for typing
        // without a tap.
        KeyboardUtils.showSoftInput(editText);
        editText.setOnEditorActionListener(this);

        cancelButton.setOnClickListener(v -> onCancelClick(v));

        clearButton.setOnClickListener(v -> onClearClick(context, v));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every way the text can become empty, including the clear icon and
                // setEditText(""), so onClear is not limited to user deletion.
                if (s.toString().length() == 0) {
                    if (listener != null) {
                        listener.onClear();
                    }
                    clearButton.setVisibility(GONE);
                } else {
                    clearButton.setVisibility(VISIBLE);
                }
            }
        });

        editText.setOnClickListener(v -> onEditClick(context, v));
    }

    @SensorsDataInstrumented
    private void onClearClick(Context context, View v) {
        // Emptying the text triggers the watcher, which calls onClear and hides the icon before
        // the keyboard is shown again.
        editText.setText("");
        ActivityHelper.showKeyboard(context, editText);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEditClick(Context context, View v) {
        ActivityHelper.showKeyboard(context, editText);
        SearchListener searchListener = listener;
        if (searchListener != null) {
            searchListener.onClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other IME actions return false so the system's default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // For example, text "  cats " becomes "cats"; text of only spaces becomes empty and
            // falls through to the hint.
            String keyword = editText.getText().toString().trim();
            if (keyword.length() == 0) {
                // Fall back to the hint, unless it is only the default placeholder
                keyword = editText.getHint().toString().trim();
                if (getResources().getString(R.string.search_bar_hint_text).equals(keyword)) {
                    // Returning false leaves the action unconsumed and sends no search when
                    // neither the text nor a custom hint supplies a keyword.
                    return false;
                }
            }
            if (listener != null) {
                listener.onSearch(keyword, 2);
            }
            // The action is consumed even when no listener is set.
            return true;
        }
        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public interface SearchListener {
        void onSearch(String keyword, int grassMode);

        void onCancel();

        void onClear();

        void onClick();
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setEditBackground(int resId) {
        editText.setBackgroundResource(resId);
    }

    public void setEditText(String content) {
        editText.setText(content);
        // Puts the cursor after the last character; content must not be null, because its length
        // is read.
        editText.setSelection(content.length());
    }
}
