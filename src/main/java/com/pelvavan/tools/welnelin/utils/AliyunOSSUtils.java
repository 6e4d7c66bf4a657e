package com.pelvavan.tools.welnelin.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.UUID;

/**
 * 把本地文件上传到阿里云OSS：对象键随机生成（保留扩展名），完成后回调对象键和公开地址。
 * 回调在上传线程里调用。
 */
public class AliyunOSSUtils {

    public interface OssUploadListener {
        void onSuccess(String objectKey, String url);

        void onProgress(long progress, long max);

        /**
         * 上传失败时调用。
         */
        void onComplete();
    }

    private OSSClient mClient;

    public AliyunOSSUtils(Context context) {
        mClient = new OSSClient(context.getApplicationContext());
    }

    @SuppressWarnings("unchecked")
    public void upload(String filePath, final String bucketName, final OssUploadListener listener) {
        final String objectKey = UUID.randomUUID().toString() + getExtension(filePath);
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, filePath);
        request.setProgressCallback(new UploadProgressListener(this, listener));
        mClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                if (listener != null) {
                    listener.onSuccess(objectKey, mClient.presignPublicObjectURL(bucketName, objectKey));
                }
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException) {
                LogUtils.logException(clientException);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    private static String getExtension(String filePath) {
        int dot = filePath.lastIndexOf('.');
        int slash = filePath.lastIndexOf('/');
        return dot > slash ? filePath.substring(dot) : "";
    }
}
