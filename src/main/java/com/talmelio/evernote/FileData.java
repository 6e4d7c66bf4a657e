package com.talmelio.evernote;

import com.evernote.edam.type.Data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 笔记附件的数据：文件的全部内容作 body，连同内容的哈希和字节数；读文件失败时抛出 FileDataException
 */
public class FileData extends Data {
	private static final long serialVersionUID = 1L;

	public FileData(byte[] bodyHash, File file) throws FileDataException {
		byte[] body;
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			body = out.toByteArray();
		} catch (IOException e) {
			throw new FileDataException(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		setBodyHash(bodyHash);
		setSize(body.length);
		setBody(body);
	}
}
