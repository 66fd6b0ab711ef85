/*
 * Hosts a crop screen where six ratio options (free, 1:1, 3:2, 4:3, 16:9, custom) drive the
 * inherited cropView. The overridden hooks createContentView, initViews and initCropView supply
 * the layout, look up the option views, mark free as selected, route option clicks to onClick and
 * register for crop size reports. onClick highlights the tapped option through
 * updateRatioSelection, then either sets a fixed aspect ratio on cropView or opens RatioDialog so
 * an exact size can be entered. cropView reports every new crop size back through
 * onCropSizeChanged, which shows it as text, and a throttled save click calls done().
 */
package com.selnerel.crop;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.selnerel.crop.view.CropView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.selnerel.crop.view.CropViewCallbacks;

public class EnhanceCropActivity extends BaseActivity2 implements View.OnClickListener, CropViewCallbacks.CropSizeChangeListener {

    private LinearLayout unspecifiedRatioLayout;  //自由
    private LinearLayout oneOneRatioLayout;       //1：1
    private LinearLayout threeTwoRatioLayout;     //3：2
    private LinearLayout fourThreeRatioLayout;    //4：3
    private LinearLayout sixteenNineRatioLayout;  //16：9
    private LinearLayout customRatioLayout;       //自定义

    private ImageView unspecifiedRatioIcon;//自由
    private ImageView oneOneRatioIcon;//1：1
    private ImageView threeTwoRatioIcon;  //3：2
    private ImageView fourThreeRatioIcon; //4：3
    private ImageView sixteenNineRatioIcon;//16：9
    private ImageView customRatioIcon;//自定义

    private TextView unspecifiedRatioText;//自由
    private TextView oneOneRatioText; //1：1
    private TextView threeTwoRatioText;   //3：2
    private TextView fourThreeRatioText; //4：3
    private TextView sixteenNineRatioText; //16：9
    private TextView customRatioText; //自定义

    private TextView cropRatioResult; //比例尺寸显示

    private TextView saveButton; //保存

    private TextView rotateButton;//旋转

    /**
     * The initial value is replaced in initViews by the crop_blue resource; it colours only the
     * label of the selected option.
     */
    private int selectedRatioColor = Color.argb(255, 0x31, 0xA4, 0xE5);//蓝色
    /**
     * Label colour of every unselected option; it stays 0 until initViews assigns it from a
     * resource, so updateRatioSelection relies on initViews having run first.
     */
    private int defaultRatioColor;//默认颜色

    @Override
    protected void initCropView() {
        // Registers this activity for crop size changes; if the inherited cropView is still null
        // nothing is registered and the size text is never updated.
        CropView cropView = this.cropView;
        if (cropView != null) {
            cropView.setOnCropSizeChangeListener(this);
        }
    }

    public void showRatioResult(String result) {
        // The null check drops size reports that arrive before initViews has found the result
        // TextView.
        if (cropRatioResult != null) {
            cropRatioResult.setText(result);
        }
    }

    @Override
    public void onCropSizeChanged(int previousWidth, int previousHeight, int previousLeft, int previousTop, int sizeWidth, int sizeHeight) {
        // Only the new size is shown, as width x height, so a 300 by 200 crop shows "300x200"; the
        // previous size and position arguments are ignored.
        String result = sizeWidth + "x" + sizeHeight;
        showRatioResult(result);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The rotate view closes the activity, the six ratio layouts change the crop mode, and any
        // other id only reaches the tracking call at the end.
        int viewId = v.getId();
        if (viewId == R.id.rotate) {
            finish();
        } else if (viewId == R.id.unspecified_ratio
                || viewId == R.id.one_one_ratio
                || viewId == R.id.three_two_ratio
                || viewId == R.id.four_three_ratio
                || viewId == R.id.sixteen_nine_ratio
                || viewId == R.id.custom_ratio) {
            // The crop size is measured before anything changes, rounding each edge first: left
            // 10.4 and right 310.6 give 311 - 10 = 301. x and y are used only to prefill the
            // custom dialog.
            RectF cropRect = cropView.getCropRectangle();
            int x = Math.round(cropRect.right) - Math.round(cropRect.left);
            int y = Math.round(cropRect.bottom) - Math.round(cropRect.top);
            float aspectRatio = 1.0f;
            // Highlighting happens for every ratio option, custom included, before any ratio is
            // applied or the dialog is shown.
            updateRatioSelection(viewId);
            if (viewId == R.id.unspecified_ratio) {
                // A negative ratio is what is sent for free cropping; the fixed options pass width
                // over height, so 16:9 gives about 1.78.
                aspectRatio = -1.0f;
            } else if (viewId == R.id.one_one_ratio) {
                aspectRatio = 1.0f;
            } else if (viewId == R.id.three_two_ratio) {
                aspectRatio = 3f / 2f;
            } else if (viewId == R.id.four_three_ratio) {
                aspectRatio = 4f / 3f;
            } else if (viewId == R.id.sixteen_nine_ratio) {
                aspectRatio = 16f / 9f;
            } else if (viewId == R.id.custom_ratio) {
                // The dialog is given the current crop size and the image dimensions; cropView
                // changes only when the dialog reports a size through its listener.
                RatioDialog dialog = new RatioDialog(this);
                dialog.setCurrentSize(x, y);
                dialog.setImageSize(cropView.getImageWidth(), cropView.getImageHeight());
                dialog.setOnSizeSetListener(new RatioDialog.OnSizeSetListener() {
                    @Override
                    public void onSizeSet(int width, int height) {
                        cropView.setCustomCropSize(width, height);
                    }
                });
                dialog.show();
            }
            // Custom is skipped so the leftover 1.0 default is not applied on top of the size
            // chosen in the dialog.
            if (viewId != R.id.custom_ratio)
                cropView.setAspectRatio(aspectRatio);
        }
        // Runs for every click, whatever the id, after the click has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_enhance_crop, null);
    }

    @Override
    protected void initViews(View rootView, View result) {
        // With a null result nothing is looked up or bound, and onClick and updateRatioSelection
        // depend on the fields this branch assigns.
        if (result != null) {

            // Colours are loaded before any option is highlighted, so the initial selection below
            // already uses the resource colour.
            selectedRatioColor = getResources().getColor(R.color.crop_blue);
            defaultRatioColor = getResources().getColor(R.color.crop_image_ratio_color);

            cropRatioResult = (TextView) findViewById(R.id.crop_ratio_result);

            saveButton = (TextView) findViewById(R.id.save);

            // Ignore repeated save clicks within two seconds
            RxView.clicks(saveButton)
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .doOnNext(s -> onSaveClicked(s))
                    .subscribe();

            rotateButton = (TextView) findViewById(R.id.rotate);

            unspecifiedRatioLayout = (LinearLayout) findViewById(R.id.unspecified_ratio);
            oneOneRatioLayout = (LinearLayout) findViewById(R.id.one_one_ratio);
            threeTwoRatioLayout = (LinearLayout) findViewById(R.id.three_two_ratio);
            fourThreeRatioLayout = (LinearLayout) findViewById(R.id.four_three_ratio);
            sixteenNineRatioLayout = (LinearLayout) findViewById(R.id.sixteen_nine_ratio);
            customRatioLayout = (LinearLayout) findViewById(R.id.custom_ratio);

            unspecifiedRatioIcon = (ImageView) findViewById(R.id.unspecified_ratio_icon);
            oneOneRatioIcon = (ImageView) findViewById(R.id.one_one_ratio_icon);
            threeTwoRatioIcon = (ImageView) findViewById(R.id.three_two_ratio_icon);
            fourThreeRatioIcon = (ImageView) findViewById(R.id.four_three_ratio_icon);
            sixteenNineRatioIcon = (ImageView) findViewById(R.id.sixteen_nine_ratio_icon);
            customRatioIcon = (ImageView) findViewById(R.id.custom_ratio_icon);

            unspecifiedRatioText = (TextView) findViewById(R.id.unspecified_ratio_text);
            oneOneRatioText = (TextView) findViewById(R.id.one_one_ratio_text);
            threeTwoRatioText = (TextView) findViewById(R.id.three_two_ratio_text);
            fourThreeRatioText = (TextView) findViewById(R.id.four_three_ratio_text);
            sixteenNineRatioText = (TextView) findViewById(R.id.sixteen_nine_ratio_text);
            customRatioText = (TextView) findViewById(R.id.custom_ratio_text);

            // Free is marked as selected at start without calling setAspectRatio, so this sets
            // only the highlight.
            unspecifiedRatioIcon.setSelected(true);
            unspecifiedRatioText.setTextColor(selectedRatioColor);

            // Called last, after every field it uses is assigned; the save button is left out
            // because its clicks go through the throttled stream above.
            bindClickListeners();

        }
    }

    /**
     * Receives the Unit each save click emits and ignores it; done() is inherited from the base
     * class.
     */
    private void onSaveClicked(Unit unit) {
        done();
    }


    private void bindClickListeners() {
        unspecifiedRatioLayout.setOnClickListener(this);
        oneOneRatioLayout.setOnClickListener(this);
        threeTwoRatioLayout.setOnClickListener(this);
        fourThreeRatioLayout.setOnClickListener(this);
        sixteenNineRatioLayout.setOnClickListener(this);
        customRatioLayout.setOnClickListener(this);

        rotateButton.setOnClickListener(this);
    }


    /**
     * Clears all six icons and labels, then highlights the one matching selectedId; View.NO_ID
     * falls back to free, and an id matching no option leaves nothing highlighted.
     */
    private void updateRatioSelection(int selectedId) {
        unspecifiedRatioIcon.setSelected(false);
        oneOneRatioIcon.setSelected(false);
        threeTwoRatioIcon.setSelected(false);
        fourThreeRatioIcon.setSelected(false);
        sixteenNineRatioIcon.setSelected(false);
        customRatioIcon.setSelected(false);

        unspecifiedRatioText.setTextColor(defaultRatioColor);
        oneOneRatioText.setTextColor(defaultRatioColor);
        threeTwoRatioText.setTextColor(defaultRatioColor);
        fourThreeRatioText.setTextColor(defaultRatioColor);
        sixteenNineRatioText.setTextColor(defaultRatioColor);
        customRatioText.setTextColor(defaultRatioColor);

        if (selectedId == R.id.unspecified_ratio || selectedId == View.NO_ID) {
            unspecifiedRatioIcon.setSelected(true);
            unspecifiedRatioText.setTextColor(selectedRatioColor);
        } else if (selectedId == R.id.one_one_ratio) {
            oneOneRatioIcon.setSelected(true);
            oneOneRatioText.setTextColor(selectedRatioColor);
        } else if (selectedId == R.id.three_two_ratio) {
            threeTwoRatioIcon.setSelected(true);
            threeTwoRatioText.setTextColor(selectedRatioColor);
        } else if (selectedId == R.id.four_three_ratio) {
            fourThreeRatioIcon.setSelected(true);
            fourThreeRatioText.setTextColor(selectedRatioColor);
        } else if (selectedId == R.id.sixteen_nine_ratio) {
            sixteenNineRatioIcon.setSelected(true);
            sixteenNineRatioText.setTextColor(selectedRatioColor);
        } else if (selectedId == R.id.custom_ratio) {
            customRatioIcon.setSelected(true);
            customRatioText.setTextColor(selectedRatioColor);
        }
    }
}
