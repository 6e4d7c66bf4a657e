/*
 * Implements a draggable 200x200 crop window laid over a background image. The constructor adds
 * this view and a BackgroundImageView (320 px wide, top-left) to the same RelativeLayout parent.
 * When the background reports through onFinish that it has drawn, its drawing cache becomes
 * mBitmap. onDraw crops mBitmap at this view's current margins into mTarget and outlines the crop
 * in yellow. onTouch moves the window by changing its left and top margins, clamped so the crop
 * stays inside mBitmap. getBitmap and getXY hand the latest crop and its offset to callers.
 */
package com.pelvavan.tools.welnelin.ui.server;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.pelvavan.tools.welnelin.ui.BackgroundImageView;
import com.pelvavan.tools.welnelin.ui.BackgroundImageView.DrawListener;

public class PreviewImageView extends ImageView implements OnTouchListener, DrawListener {

    /**
     * Raw screen coordinates of the previous touch event; onTouch measures each drag step as the
     * distance from this point.
     */
    private float mStartX = 0F;
    private float mStartY = 0F;
    /**
     * Latest crop made by onDraw, or the whole cached background when it is too small to preview.
     */
    private Bitmap mTarget;
    /**
     * Drawing cache of the background view; it stays null until onFinish runs, which keeps onDraw
     * from cropping too early.
     */
    private Bitmap mBitmap;
    /**
     * Crop size in pixels, also used as this view's layout size, so the view's position and the
     * crop rectangle match one to one.
     */
    private int mWidth = 200;
    private int mHeight = 200;
    private boolean isShowPreview = true;
    private BackgroundImageView mBackgroundImageView;

    /**
     * x and y become this view's margins, which onDraw uses as the crop origin, so a position
     * returned earlier by getXY restores the same crop. The background is added second, so it
     * draws over this view; onFinish later makes it mostly transparent.
     */
    public PreviewImageView(RelativeLayout parent, int x, int y, Bitmap bitmap, Context context) {
        super(context);
        setOnTouchListener(this);
        LayoutParams params = new LayoutParams(mWidth, mHeight);
        params.leftMargin = x;
        params.topMargin = y;
        parent.addView(this, params);
        mBackgroundImageView = new BackgroundImageView(context, this);
        // The drawing cache must be enabled so that onFinish can read the rendered background as a
        // bitmap.
        mBackgroundImageView.setDrawingCacheEnabled(true);
        mBackgroundImageView.setImageBitmap(bitmap);
        // Both views are anchored at the top-left corner, so this view's margins are also pixel
        // offsets into the background's rendering.
        LayoutParams backgroundParams = new LayoutParams(320, LayoutParams.WRAP_CONTENT);
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parent.addView(mBackgroundImageView, backgroundParams);
    }

    public PreviewImageView(RelativeLayout parent, Bitmap bitmap, Context context) {
        this(parent, 0, 0, bitmap, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before onFinish, or once the preview is switched off, only the ImageView's own drawing
        // happens.
        if (mBitmap == null || !isShowPreview) {
            return;
        }
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        // The previous crop is recycled before a new one is taken, so a bitmap from getBitmap is
        // valid only until the next draw.
        if (mTarget != null) {
            mTarget.recycle();
        }
        // onTouch keeps the margins within 0 and the bitmap size minus 200, so the rectangle fits;
        // a 320x480 cache allows margins up to 120 and 280.
        mTarget = Bitmap.createBitmap(mBitmap, layoutParams.leftMargin,
                layoutParams.topMargin, mWidth, mHeight);
        canvas.drawBitmap(mTarget, 0, 0, null);

        Paint paint = new Paint();
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.YELLOW);
        canvas.drawRect(new RectF(2, 2, mWidth - 2, mHeight - 2), paint);
    }

    public Bitmap getBitmap() {
        return mTarget;
    }

    /**
     * Left and top margins, which equal the crop origin inside the background bitmap.
     */
    public int[] getXY() {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        return new int[]{layoutParams.leftMargin, layoutParams.topMargin};
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Movement since the previous event. On ACTION_DOWN the stored point is still the last
        // gesture's end, so the computed position is applied only for MOVE.
        int tempX = (int) (event.getRawX() - mStartX);
        int tempY = (int) (event.getRawY() - mStartY);
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        int x = layoutParams.leftMargin + tempX;
        int y = layoutParams.topMargin + tempY;
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }

        // Largest origin that keeps the window inside the bitmap; for example, a width of 320
        // gives maxX 120.
        int maxX = mBitmap.getWidth() - mWidth;
        int maxY = mBitmap.getHeight() - mHeight;

        if (x > maxX) {
            x = maxX;
        }
        if (y > maxY) {
            y = maxY;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            setLayoutParams(layoutParams);
        }

        // Recorded for every action, so the next MOVE measures from here.
        mStartX = event.getRawX();
        mStartY = event.getRawY();

        invalidate();
        return true;
    }

    @Override
    public void onFinish() {
        // Runs once the background has drawn; its cached rendering becomes the crop source.
        mBitmap = mBackgroundImageView.getDrawingCache();
        // Images under 300 px on either side skip cropping: the whole cache becomes the result,
        // and no redraw is requested.
        if (mBitmap.getWidth() < 300 || mBitmap.getHeight() < 300) {
            isShowPreview = false;
            mTarget = mBitmap;
        } else {
            invalidate();
            mBackgroundImageView.setAlpha(60);
        }
    }

}
