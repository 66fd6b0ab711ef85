// Stand-in for XPopup (com.lxj:xpopup, not served): the popup behind XPopup.Builder.asAttachList,
// a column of rows (icon and text, built in code) attached to atView; a tapped row is reported
// to the OnSelectListener and, with autoDismiss, closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds,
            OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        // Rows are built in code on a white rounded card, whereas XPopup inflates its own list and
        // item layouts and lets the caller supply custom ones.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        list.setBackground(background);
        for (int i = 0; i < data.length; i++) {
            list.addView(row(i));
        }
        addPopupContent(list);
    }

    private TextView row(int position) {
        TextView row = new TextView(getContext());
        row.setText(data[position]);
        row.setTextColor(Color.parseColor("#222222"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), dp(12), dp(24), dp(12));
        row.setCompoundDrawablePadding(dp(10));
        if (iconIds != null && position < iconIds.length) {
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[position], 0, 0, 0);
        }
        row.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.onSelect(position, data[position]);
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
        return row;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
