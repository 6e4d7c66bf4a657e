/*
 * Downloads a URL into a file on a worker thread and reports progress, completion or failure to a
 * listener. download starts a DownloadThread, which calls downloadInternal. That method streams
 * the body into dirPath/fileName and posts Bundle messages through a DownloadHandler, which calls
 * the listener. Progress messages carry what = WHAT_PROGRESS so that the final complete or error
 * message can drop any progress messages still queued.
 */
package com.pelvavan.tools.framework;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader {
    
    /**
     * DownloadHandler reads these keys and the MSG_ codes as literals, so both files must change
     * together.
     */
    private static final String KEY_FILE_SIZE = "msg_key_file_size";
    private static final String KEY_FILE_READ_SIZE = "msg_key_file_read_size";
    private static final String KEY_FILE_PATH = "msg_key_file_path";
    private static final String KEY_FILE_NAME = "msg_key_file_name";
    private static final int MSG_PROGRESS = 0;
    private static final int MSG_COMPLETE = 1;
    private static final int MSG_FAILED = 2;
    private static final String KEY_ERROR = "msg_key_error";
    private static final String KEY_METHOD = "method_key";
    private static final int WHAT_PROGRESS = 100;
    /**
     * Created with the object, so it binds to the Looper of the thread that constructs the
     * FileDownloader, and all listener calls run on that thread.
     */
    private Handler handler = new DownloadHandler(this);
    
    DownloadListener2 listener;
    
    public interface DownloadListener2 {
        void onProgress(long fileSize, long readSize);
        
        void onError(Exception e);
        
        void onComplete(String dirPath, String fileName);
    }
    
    public FileDownloader(DownloadListener2 listener) {
        this.listener = listener;
    }
    
    public void download(String url, long fileSize, String dirPath, String fileName) {
        new DownloadThread(this, url, fileSize, dirPath, fileName).start();
    }
    
    /**
     * A null dir is ignored: no thread starts and the listener hears nothing.
     */
    public void downloadToDir(String url, long fileSize, File dir, String fileName) {
        if(null != dir) {
            download(url, fileSize, dir.getPath(), fileName);
        }
    }
    
    /**
     * fileSize is only passed through to onProgress and does not limit how much is read. An
     * existing file is truncated by FileOutputStream and rewritten from the start.
     */
    final void downloadInternal(String url, long fileSize, String dirPath, String fileName) {
        try {
            URL file = new URL(url);
            URLConnection conn = file.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            File destFile = new File(dirPath, fileName);
            if(!destFile.exists()) {
                destFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(destFile);
            byte buf[] = new byte[1024];  
            long hasReadSize = 0;
            // 写入到文件中  
            do {
                //将缓冲区的数据全部写入到输出流中  
                int numread = is.read(buf);
                if (numread == -1) {
                    break;
                }
                fos.write(buf, 0, numread);
                hasReadSize += numread;
                // One progress message is sent per read, so each message covers up to 1024 more
                // bytes.
                sendProgress(fileSize, hasReadSize);
            } while (true);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a bad URL also ends here and reaches
            // onError.
            sendError(e);
            return;
        }
        // Reached only after the stream has ended and the file has been flushed and closed.
        sendComplete(fileName, dirPath);
    }

    /** 
     * 告知下载进度和下载状态
     */
    private void sendProgress(long fileSize, long hasReadSize) {
        Message msg = new Message();
        msg.what = WHAT_PROGRESS;
        Bundle progressData = new Bundle();
        progressData.putInt(KEY_METHOD, MSG_PROGRESS);
        progressData.putLong(KEY_FILE_SIZE, fileSize);
        progressData.putLong(KEY_FILE_READ_SIZE, hasReadSize);
        msg.setData(progressData);
        handler.sendMessage(msg);
    }
    
    private void sendComplete(String fileName, String dirPath) {
        Message msg = new Message();
        Bundle progressData = new Bundle();
        progressData.putInt(KEY_METHOD, MSG_COMPLETE);
        progressData.putString(KEY_FILE_NAME, fileName);
        progressData.putString(KEY_FILE_PATH, dirPath);
        msg.setData(progressData);
        // Queued progress messages are removed first, so the listener sees no progress after
        // completion; sendError does the same.
        handler.removeMessages(WHAT_PROGRESS);
        handler.sendMessage(msg);
    }
    
    private void sendError(Exception e) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt(KEY_METHOD, MSG_FAILED);
        data.putSerializable(KEY_ERROR, e);
        msg.setData(data);
        handler.removeMessages(WHAT_PROGRESS);
        handler.sendMessage(msg);
    }
}
