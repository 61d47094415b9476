// Replacement for FJEditTextCount (not served by any registry): only what this app calls.
package fj.edittextcount.lib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line text box with a counter under it ("typed/100"); input stops at 100 characters.
 * getText() returns what was typed.
 */
public class FJEditTextCount extends LinearLayout {

    private static final int MAX_COUNT = 100;

    private EditText editText;
    private TextView countView;

    public FJEditTextCount(Context context) {
        super(context);
        init();
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs reach only LinearLayout: this stub reads none of the library's own XML settings,
        // such as its length limit, hint or colours, so the limit stays at 100 and the counter
        // keeps one format.
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        editText = new EditText(getContext());
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.setBackground(null);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        countView = new TextView(getContext());
        countView.setTextColor(Color.parseColor("#999999"));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setGravity(Gravity.END);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showCount(0);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(s.length());
            }
        });
    }

    private void showCount(int count) {
        countView.setText(count + "/" + MAX_COUNT);
    }

    public String getText() {
        return editText.getText().toString();
    }
}
