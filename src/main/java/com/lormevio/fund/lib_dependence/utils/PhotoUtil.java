/*
 * Launches the system camera to write a photo to a given Uri, and starts a uCrop square crop whose
 * output goes into the app cache directory.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;

import java.io.File;

public class PhotoUtil {

    /**
     * 拍照，照片写入 outputUri
     */
    public static void takePicture(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The read and write grants let the camera app write to a content Uri owned by this app,
        // such as one from FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪为正方形头像，结果在 onActivityResult(UCrop.REQUEST_CROP) 中以 UCrop.getOutput 取得
     */
    public static void startCrop(Activity activity, Uri source) {
        // A timestamped name gives each crop its own output file in the cache directory.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(source, destination)
                .withAspectRatio(1, 1)
                .withMaxResultSize(500, 500)
                .start(activity);
    }
}
