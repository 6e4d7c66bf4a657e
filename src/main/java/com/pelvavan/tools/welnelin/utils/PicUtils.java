/*
 * Resolves, loads and deletes account-record picture files in the "/WelneLin/pic/" folder that
 * SDCardUtils.getExternalPath resolves, and picks a drawable id for an account's icon. Loading
 * runs getAccountRecordPicByName, then getAccountRecordFileByName, then getFitBitmap. getFitBitmap
 * reads the image bounds first, asks getFitScreenImageOption for a sample size against the
 * display, then decodes the pixels. Each method catches storage failures itself, so callers get a
 * fallback bitmap, a null path or a silent no-op instead of an exception.
 */
package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.Display;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankUtils;
import com.pelvavan.tools.welnelin.model.Account;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Helpers for account-record pictures stored under "/WelneLin/pic/" on the SD card, plus the
 * icon lookup for accounts.
 */
public class PicUtils {

    /**
     * Falls back to the ico_usb drawable only when the storage folder can't be resolved; a missing
     * file in a usable folder gets getFitBitmap's default_pic fallback instead.
     */
    public static Bitmap getAccountRecordPicByName(Activity context, String name) {
        Bitmap bitmap = null;
        try {
            Uri selectedimg = Uri.fromFile(getAccountRecordFileByName(name));
            bitmap = getFitBitmap(context, selectedimg);
        } catch (SDCardUtils.StorageException e) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ico_usb);
        }
        return bitmap;
    }

    public static File getAccountRecordFileByName(String url) throws SDCardUtils.StorageException {
        File file = new File(SDCardUtils.getExternalPath("/WelneLin/pic/"), url);
        return file;
    }

    public static void deleteAccountRecordPicFileByName(String url) {
        try {
            File file = new File(SDCardUtils.getExternalPath("/WelneLin/pic/"), url);
            // The exists check makes deleting an absent picture a no-op; the result of delete is
            // ignored.
            if (file.exists()) {
                file.delete();
            }
        } catch (SDCardUtils.StorageException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when external storage is unavailable, so callers must null-check it before
     * building paths.
     */
    public static String getAccountRecordPicPath() {
        String picPath = null;
        try {
            picPath = SDCardUtils.getExternalPath("/WelneLin/pic/");
        } catch (SDCardUtils.StorageException e) {
            e.printStackTrace();
        }
        return picPath;
    }

    /**
     * Returns the larger of the integer width and height ratios of image to display. Example: a
     * 3000x2000 image on a 1080x1920 display gives 3000/1080 = 2 and 2000/1920 = 1, so 2. An image
     * smaller than the display on both axes gives 0, which BitmapFactory treats like 1.
     */
    public static int getFitScreenImageOption(Activity context, BitmapFactory.Options options) {
        int h = options.outHeight;
        int w = options.outWidth;

        Display currentDisplay = context.getWindow().getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();

        int widthRatio = w / dw;
        int heightRatio = h / dh;
        if (widthRatio < 0 && dh < 0) {
            return 1;
        }

        return Math.max(widthRatio, heightRatio);
    }

    public static Bitmap getFitBitmap(Activity context, Uri imageUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, so the
        // sample size is known before the real decode.
        options.inJustDecodeBounds = true;
        Bitmap pic = null;
        ContentResolver cr = context.getContentResolver();
        FileDescriptor fd = null;
        ParcelFileDescriptor pfd = null;
        try {
            pfd = cr.openFileDescriptor(imageUri, "r");
            fd = pfd.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            options.inSampleSize = getFitScreenImageOption(context, options);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            pic = BitmapFactory.decodeFileDescriptor(fd, null, options);
        } catch (FileNotFoundException ex) {
            // A missing or unreadable file yields the default_pic drawable rather than null.
            pic = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_pic);
        } finally {
            // Runs on both the success and the fallback path; closeQuietly accepts the null left
            // when opening failed.
            IOUtils.closeQuietly(pfd);
        }
        return pic;
    }

    public static void deletePicByName(String picName) {
        if (picName != null) {
            try {
                new File(SDCardUtils.getExternalPath("/WelneLin/pic/"), picName).delete();
            } catch (SDCardUtils.StorageException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null list is a no-op, and null entries are skipped by deletePicByName's own check.
     */
    public static void deletePicList(List<String> fileNameList) {
        if (fileNameList != null) {
            for (String fileName : fileNameList) {
                deletePicByName(fileName);
            }
        }
    }

    /**
     * Returns 0 for a null account or a type outside 0 to 7. Bank (1) and card (2) accounts with a
     * positive bank id return BankUtils' logo and skip the switch; for example, type 1 with bankId
     * 0 falls through to account_type_bank.
     */
    public static int getAccountIcon(Account account) {
        int id = 0;
        if (account == null) {
            return id;
        }
        int type = account.getType();
        if (type == 1 || type == 2) {
            int bankId = account.getBankId();
            if (bankId > 0) {
                return BankUtils.getBankLogoById(bankId);
            }
        }
        switch (type) {
        case 0:
            id = R.drawable.account_type_cash;
            break;
        case 1:
            id = R.drawable.account_type_bank;
            break;
        case 2:
            id = R.drawable.account_type_card;
            break;
        case 3:
            id = R.drawable.account_type_other;
            break;
        case 4:
            id = R.drawable.account_type_zhifubao;
            break;
        case 5:
            id = R.drawable.account_type_kuaiqian;
            break;
        case 6:
            id = R.drawable.account_type_mobile;
            break;
        case 7:
            id = R.drawable.account_type_caifutong;
            break;
        }

        return id;
    }
}
