// Stand-in for RxImagePicker's WeChat-style picker screen (com.github.qingmei2:
// rximagepicker_extension_wechat, not served; the tree names it
// com.dalnebex.rximagepicker_extension_wechat): the gallery component of the app's picker. It
// hands the picking to the system's document picker (SelectionSpec's MIME types; several pictures
// when SelectionSpec.maxSelectable > 1) and answers with what it returns.
package com.dalnebex.rximagepicker_extension_wechat.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnebex.rximagepicker_extension.entity.SelectionSpec;

public class WechatImagePickerActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SelectionSpec spec = SelectionSpec.Companion.getInstance();
        setTheme(spec.getThemeId());
        super.onCreate(savedInstanceState);
        if (spec.needOrientationRestriction()) {
            setRequestedOrientation(spec.getOrientation());
        }
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, spec.getMimeTypes())
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.getMaxSelectable() > 1);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }
}
