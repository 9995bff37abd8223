// Stand-in for the com.hw.function.richtext rich-text library (not served): one image or video
// thumbnail of a rich text editor, showing the file its path names.
package com.hw.function.richtext;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.jalvelix.baselib.widght.richtext.RichMediaData;

import java.io.File;

public class RichImageView extends ImageView {
    private RichMediaData path;

    public RichImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public RichMediaData getPath() {
        return path;
    }

    /**
     * A video (a path containing "mp4", as the editor decides) shows its first frame.
     */
    public void setPath(RichMediaData path) {
        this.path = path;
        String url = path.getMediaUrl();
        if (url.contains("mp4")) {
            setImageBitmap(ThumbnailUtils.createVideoThumbnail(url, MediaStore.Images.Thumbnails.MINI_KIND));
        } else {
            setImageURI(Uri.fromFile(new File(url)));
        }
    }
}
