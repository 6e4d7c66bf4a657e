/*
 * Pairs the decoded main and animation bitmaps of a splash ad. The no-argument constructor leaves
 * both null, and the two-argument one routes both values through the setters.
 */
package com.pelvavan.tools.welnelin.model.splash;

import android.graphics.Bitmap;

public class SplashADImage {

    private Bitmap mainImage; //主图
    private Bitmap animImage; //动画图

    public SplashADImage() {
    }

    public SplashADImage(Bitmap mainImage, Bitmap animImage) {
        setMainImage(mainImage);
        setAnimImage(animImage);
    }

    public Bitmap getMainImage() {
        return mainImage;
    }

    public void setMainImage(Bitmap mainImage) {
        this.mainImage = mainImage;
    }

    public Bitmap getAnimImage() {
        return animImage;
    }

    public void setAnimImage(Bitmap animImage) {
        this.animImage = animImage;
    }
}
