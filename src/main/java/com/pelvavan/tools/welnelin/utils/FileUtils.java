package com.pelvavan.tools.welnelin.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件工具
 */
public class FileUtils {

	/**
	 * 把文本以UTF-8写入文件，append为true时追加到末尾
	 */
	public static void writeFileText(String path, String text, boolean append) throws IOException {
		File parent = new File(path).getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		Writer writer = new OutputStreamWriter(new FileOutputStream(path, append), "UTF-8");
		try {
			writer.write(text);
		} finally {
			writer.close();
		}
	}

	/**
	 * 以UTF-8读出整个文件；文件不存在或读取失败时返回 null
	 */
	public static String readFileText(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		try {
			InputStream in = new FileInputStream(file);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				writeAll(in, out);
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 目录和文件名拼成路径，目录末尾有没有“/”都可以
	 */
	public static String joinPaths(String dir, String fileName) {
		return dir.endsWith(File.separator) ? dir + fileName : dir + File.separator + fileName;
	}

	/**
	 * 删除文件，返回是否删掉了
	 */
	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	public static boolean isFileExist(String path) {
		return new File(path).exists();
	}

	/**
	 * 文件名去掉目录和扩展名，例如 /sdcard/a/records.html 得到 records
	 */
	public static String getBaseName(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	/**
	 * 复制文件到目标路径，已有的目标文件被覆盖
	 */
	public static void copyFile(File source, String targetPath) throws IOException {
		InputStream in = new FileInputStream(source);
		try {
			copyStream(in, targetPath);
		} finally {
			in.close();
		}
	}

	/**
	 * 把输入流写到目标文件（不关闭输入流）
	 */
	public static void copyStream(InputStream in, String targetPath) throws IOException {
		OutputStream out = new FileOutputStream(targetPath);
		try {
			writeAll(in, out);
		} finally {
			out.close();
		}
	}

	private static void writeAll(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}
}
