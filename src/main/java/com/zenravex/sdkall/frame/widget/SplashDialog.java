/*
 * show starts a chain on the main looper. showImage loads one asset image and posts NextImage
 * after stepTime, and NextImage calls showImage again until the index passes the end and the
 * dialog dismisses itself, which fires any OnDismissListener set on it.
 */
package com.zenravex.sdkall.frame.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.zenravex.sdkall.frame.util.LogUtil;

import java.io.InputStream;
import java.util.List;

/**
 * Full-screen dialog that shows the splash images from the assets in turn, splashTime ms in all,
 * and then dismisses itself.
 */
public class SplashDialog extends Dialog {

    private final List<String> pics;

    private final int stepTime;

    private final ImageView image;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int index;

    public SplashDialog(Context context, List<String> pics, int splashTime) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.pics = pics;
        // Integer division spreads splashTime evenly: 3000 ms over 4 images gives 750 ms each and
        // drops any remainder. pics must not be empty.
        this.stepTime = splashTime / pics.size();
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(image);
        // Not cancelable, so back can't end the splash early; the dismiss always comes from the
        // image chain.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        showImage();
    }

    /**
     * Shows pics[index] and, after stepTime, the next one, or dismisses after the last.
     */
    void showImage() {
        if (index >= pics.size()) {
            dismiss();
            return;
        }
        String path = pics.get(index++);
        try {
            InputStream in = getContext().getAssets().open(path);
            // An image that fails to load is logged, but its time slot still passes before the
            // next one.
            image.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (Exception e) {
            LogUtil.error("splash image " + path + ": " + e);
        }
        handler.postDelayed(new NextImage(), stepTime);
    }

    /** Moves the splash on to its next image. */
    private class NextImage implements Runnable {
        @Override
        public void run() {
            showImage();
        }
    }
}
