/*
 * Reads a stream fully into memory and closes it even when a read fails.
 */
package com.welnoTec.gamesdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	/** 读完输入流，按 UTF-8 转成字符串 */
	public static String read(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		try {
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			is.close();
		}
		// Decoding waits until every byte is in, so a multi-byte character split across buffers
		// still decodes correctly.
		return out.toString("UTF-8");
	}
}
