/*
 * Checks whether this installation may be trusted as genuine. isLoggedIn returns true only when
 * the device id is readable, is not in the listed ids, and the app's signing signature matches the
 * embedded hex text. getUserToken reads a JSON file from external storage and returns the package
 * name it names, but only when that package is installed; otherwise it returns null.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.os.Environment;

import com.pelvavan.tools.welnelin.logic.LoginLogic;
import com.pelvavan.tools.welnelin.utils.DeviceUtils;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.IntentUtils;
import com.pelvavan.tools.welnelin.utils.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PirateDetector implements LoginLogic {

    /**
     * Appended to the external storage root to locate the info file read by getUserToken.
     */
    public static final String PIRATE_DIR = "/.welnelin/temp/pirate/";
    private static final String PACKAGE_NAME_KEY = "packageName";
    private static final String PIRATE_INFO_FILE = "pirate.info";
    private static LoginLogic instance;

    public static LoginLogic getInstance(Context context) {
        if (instance == null) {
            instance = new PirateDetector(context);
        }
        return instance;
    }

    private Context context;
    /**
     * For these device ids isLoggedIn returns false without checking the signature.
     */
    private static final String[] BLACKLISTED_IMEIS = new String[] {
            "358239059398315", "353975056067065", "000000000000000",
            "860482032982570", "358182062400472", "866841035803931",
            "866841035803949", "864752033614380", "864752033640179", };

    private PirateDetector(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isLoggedIn() {
        String imei = DeviceUtils.getDeviceId2(context);
        boolean result = false;
        // A null device id also gives false.
        if (imei != null) {
            for (String blacklistedImei : BLACKLISTED_IMEIS) {
                if (blacklistedImei.equals(imei)) {
                    return result;
                }
            }
            // Compared ignoring case, so upper- or lower-case hex from PackageUtils.getSignature
            // both match.
            if ("308201a33082010ca00302010202044b3182a0300d06092a864886f70d01010505003015311330110603550403130a64757368656e676a756e3020170d3039313232333032333832345a180f33303038303432353032333832345a3015311330110603550403130a64757368656e676a756e30819f300d06092a864886f70d010101050003818d00308189028181008c0be2a8020a42f250291db9a134d4dc0cabad92402cd9dec6b9789f595a3460a99194ce77ab4a6f8cdde36fdce75f15e3c9457586aa229c024ca1af61318cb15745ceb7a321da2c57696887684e4594720303ac5f1f30e9a3d9b76818356571de52711c7c65f3999e911a79210e078948c7de93333ceb897f0fa8dc853edf150203010001300d06092a864886f70d0101050500038181000b189031f23e2ef02302efd5b8096db481d1cd1c3cd3f4a803b8eb03a160263e921a64e76f28794eccb6b5d97072d453fe8c8e567ba58d4aa4150b87bf69bd4c78605d405af2576c489a9434f449e33c9b8f09428649f6afd6be5733d136e76f1d8e9cde28390b64fc46f198b31e2db0647f3e2531ecbfc9f7e710acb65fa787"
                    .equalsIgnoreCase(PackageUtils.getSignature(context))) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public String getUserToken() {
        String pkgName = null;
        // Example: with an external root of /sdcard the file read is
        // /sdcard/.welnelin/temp/pirate/pirate.info.
        String pirateInfo = FileUtils.readFileText(Environment.getExternalStorageDirectory().getPath()
                + PIRATE_DIR + PIRATE_INFO_FILE);
        // Null text skips parsing and the method returns null.
        if (pirateInfo != null) {
            try {
                JSONObject json = new JSONObject(pirateInfo);
                // A missing key or invalid JSON throws before pkgName is assigned, so the catch
                // leaves it null.
                pkgName = json.getString(PACKAGE_NAME_KEY);
                // A name that is not installed is discarded, so the method returns null.
                if (!IntentUtils.isPackageInstalled(context, pkgName)) {
                    pkgName = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pkgName;
    }

}
