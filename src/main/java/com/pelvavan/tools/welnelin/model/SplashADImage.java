/*
 * Pairs two Bitmaps for a splash screen, a main image and an animation image; either may be null,
 * and the class neither loads nor recycles them.
 */
package com.pelvavan.tools.welnelin.model;

import android.graphics.Bitmap;

public class SplashADImage {

    private Bitmap mainImage;

    private Bitmap animImage;

    public SplashADImage(){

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
