package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankInfoProvider;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.utils.SDCardUtils.StorageException;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.util.List;

public class PictureUtils {

    /**
     * If the storage path cannot be resolved, a built-in icon is returned in place of the picture.
     */
    public static Bitmap loadPicture(Activity activity, String filename) {
        Bitmap bitmap = null;
        try {
            bitmap = decodeSampledBitmap(activity, Uri.fromFile(getPictureFile(filename)));
        } catch (StorageException e) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ico_usb);
        }

        return bitmap;
    }

    /**
     * Every picture lives in one fixed folder on external storage.
     */
    public static File getPictureFile(String filename) throws StorageException {
        String dirPath = SDCardUtils.getExternalPath("/WelneLin/pic/");
        return new File(dirPath, filename);
    }

    public static void deletePictureQuietly(String filename) {
        try {
            String dirPath = SDCardUtils.getExternalPath("/WelneLin/pic/");
            File pictureFile = new File(dirPath, filename);
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
        } catch (StorageException e1) {
            e1.printStackTrace();
        }
    }

    public static String getPictureDirPath() {
        String dirPath = null;
        try {
            dirPath = SDCardUtils.getExternalPath("/WelneLin/pic/");
        } catch (StorageException e1) {
            e1.printStackTrace();
        }
        return dirPath;
    }

    /**
     * Picks a power-free shrink factor from the image-to-screen ratio; for example a
     * 4000-pixel-wide image on a 1000-pixel screen gives 4.
     */
    public static int calculateInSampleSize(Context context, BitmapFactory.Options options) {
        final int w = options.outWidth;
        final int h = options.outHeight;
        final int screenWidth = DensityUtils.getScreenWidth(context);
        final int screenHeight = DensityUtils.getScreenHeight(context);
        int widthInSampleSize = w / screenWidth;
        int heightInSampleSize = h / screenHeight;
        // Integer division never goes below zero for positive sizes, so this early return does not
        // fire for them.
        if (widthInSampleSize < 0 && screenHeight < 0)
            return 1;
        return Math.max(widthInSampleSize, heightInSampleSize);
    }

    /**
     * The first decode reads only the bounds, so the size can be chosen before any pixels are
     * allocated.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri imageUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        ContentResolver cr = context.getContentResolver();
        Bitmap bmp = null;
        ParcelFileDescriptor pfd = null;
        try {
            pfd = cr.openFileDescriptor(imageUri, "r");
            FileDescriptor fd = pfd.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fd, null, options);

            options.inSampleSize = calculateInSampleSize(context, options);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // The same descriptor is read a second time, now for the pixel data at the chosen
            // sample size.
            bmp = BitmapFactory.decodeFileDescriptor(fd, null, options);
        } catch (FileNotFoundException e) {
            // A missing file yields a default picture, so callers get a bitmap rather than null.
            bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_pic);
        } finally {
            IOUtils.closeQuietly(pfd);
        }

        return bmp;
    }

    public static void deletePicture(String filename) {
        if (filename != null) {
            File picFile;
            try {
                picFile = new File(SDCardUtils.getExternalPath("/WelneLin/pic/"), filename);
                picFile.delete();
            } catch (StorageException e) {
                e.printStackTrace();
            }
        }

    }

    public static void deletePictures(List<String> fileNames) {
        if (fileNames != null) {
            for (String filename : fileNames) {
                deletePicture(filename);
            }
        }
    }

    /**
     * Returns 0 for a null account or an unknown type; types 3 and 5 keep the generic icon.
     */
    public static int getAccountIcon(Account account) {
        int icon = R.drawable.account_type_other;
        int result = 0;

        if (account != null) {
            int type = account.getType();

            // bank accounts and credit cards show their bank's icon when a bank is set
            if (type == 1 || type == 2) {
                int bankId = account.getBankId();
                if (bankId > 0) {
                    return BankInfoProvider.getBankIcon(bankId);
                }
            }

            switch (type) {
                case 0:
                    icon = R.drawable.account_type_cash;
                    break;
                case 1:
                    icon = R.drawable.account_type_bank;
                    break;
                case 2:
                    icon = R.drawable.account_type_card;
                    break;
                case 3:
                case 5:
                    break;
                case 4:
                    icon = R.drawable.account_type_zhifubao;
                    break;
                case 6:
                    icon = R.drawable.account_type_mobile;
                    break;
                case 7:
                    icon = R.drawable.account_type_caifutong;
                    break;
                case 8:
                    icon = R.drawable.account_type_weixin;
                    break;
                default:
                    icon = 0;
                    break;
            }
            result = icon;
        }
        return result;
    }

}
