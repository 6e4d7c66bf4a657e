/*
 * Turns download messages into calls on the FileDownloader's listener, on this handler's thread.
 * It decodes the method code and Bundle keys that FileDownloader writes: 0 is progress, 1 is
 * completion and 2 is an error. When no listener is set, messages are dropped.
 */
package com.pelvavan.tools.framework;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {

    final FileDownloader downloader;
    
    DownloadHandler(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        int method = data.getInt("method_key");
        switch (method) {
        case 2:
            if (null != downloader.listener) {
                Exception e = (Exception) data.getSerializable("msg_key_error");
                downloader.listener.onError(e);
            }
            break;
        case 1:
            if (null != downloader.listener) {
                // The path key holds the directory, so onComplete receives the directory first and
                // then the file name.
                downloader.listener.onComplete(data.getString("msg_key_file_path"), 
                   data.getString("msg_key_file_name"));
            }
            break;
        case 0:
            if (null != downloader.listener) {
                downloader.listener.onProgress(data.getLong("msg_key_file_size"),
                        data.getLong("msg_key_file_read_size"));
            }
            break;
        }
    }
    
}
