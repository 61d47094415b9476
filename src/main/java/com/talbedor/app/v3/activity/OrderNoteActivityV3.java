/*
 * Lets the user type a note and returns it to the calling activity as a result, together with the
 * shopId this screen was started with. onCreate reads shopId into a field, and the confirm button
 * sends it back unchanged next to the text.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.R;
import com.talbedor.app.utils.StatusBarUtil;

import fj.edittextcount.lib.FJEditTextCount;

public class OrderNoteActivityV3 extends AppCompatActivity {

    private int shopId;

    @BindView(R.id.mylike_back)
    ImageView mylikeBack;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.edit_content)
    FJEditTextCount editContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_note_v3);
        ButterKnife.bind(this);

        StatusBarUtil.darkMode(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.app_bar_view));

        // When the shopId extra is absent, the field is 0, and that 0 is returned as-is.
        if (getIntent() != null) {
            shopId = getIntent().getIntExtra("shopId", 0);
        }
    }

    @OnClick({R.id.but, R.id.mylike_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mylike_back:
                // Finishing without setResult gives the caller RESULT_CANCELED and no note.
                finish();
                break;
            case R.id.but:
                String text = editContent.getText();
                Intent intent = new Intent();
                intent.putExtra("note", text);
                intent.putExtra("shopId", shopId);
                // The caller gets RESULT_OK with the "note" text and the same shopId it passed in.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
