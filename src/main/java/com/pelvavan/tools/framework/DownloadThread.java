/*
 * Worker thread that runs one FileDownloader download with the values given at construction, so
 * the network and file I/O stay off the caller's thread. Results reach the caller only through the
 * downloader's handler.
 */
package com.pelvavan.tools.framework;

class DownloadThread extends Thread {
    
    final String dirPath;
    final long fileSize;
    final String url;
    final String fileName;
    final FileDownloader downloader;
    
    DownloadThread(FileDownloader downloader, String url, long fileSize, String dirPath, String fileName) {
        this.downloader = downloader;
        this.url = url;
        this.fileSize = fileSize;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        downloader.downloadInternal(url, fileSize, dirPath, fileName);
    }
}
