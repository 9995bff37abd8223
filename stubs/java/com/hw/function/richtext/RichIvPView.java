// Stand-in for the com.hw.function.richtext rich-text library (not served): a row of images or
// videos of a rich text editor, kept in step with the file list of its EditData.
package com.hw.function.richtext;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.jalvelix.baselib.widght.richtext.EditData;
import com.jalvelix.baselib.widght.richtext.IRichChildClick;
import com.jalvelix.baselib.widght.richtext.RichMediaData;

import java.util.ArrayList;
import java.util.List;

public class RichIvPView extends LinearLayout {
    private final EditData imgData = new EditData();
    private IRichChildClick itemClickListener;

    public RichIvPView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public EditData getImgData() {
        return imgData;
    }

    /**
     * Also applies to the pictures already in the row.
     */
    public void setItemClickListener(IRichChildClick listener) {
        itemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }

    public void addPath(RichMediaData data) {
        addPath(data, false);
    }

    /**
     * @param isFirst true puts the picture at the start of the row, false at its end
     */
    public void addPath(RichMediaData data, boolean isFirst) {
        List<RichMediaData> files = imgData.getFileList();
        if (files == null) {
            files = new ArrayList<>();
            imgData.setFileList(files);
        }
        RichImageView imageView = new RichImageView(getContext());
        imageView.setPath(data);
        imageView.setOnClickListener(itemClickListener);
        // Three 100dp squares, 4dp apart, fill a row.
        int size = dp(100);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(dp(2), dp(2), dp(2), dp(2));
        if (isFirst) {
            files.add(0, data);
            addView(imageView, 0, params);
        } else {
            files.add(data);
            addView(imageView, params);
        }
    }

    /**
     * Takes the file out of the data; the caller removes its view.
     */
    public void removePath(RichMediaData data) {
        imgData.getFileList().remove(data);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
