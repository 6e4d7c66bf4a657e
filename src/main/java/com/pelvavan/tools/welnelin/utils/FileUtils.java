package com.pelvavan.tools.welnelin.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
}
