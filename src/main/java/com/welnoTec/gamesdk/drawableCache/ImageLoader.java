/*
 * Caches an image in the app cache directory, in a file named by the MD5 of its URL. The result is
 * true only when that file already exists. Otherwise the image is downloaded synchronously and the
 * result is still false, so it counts as cached from the next call on.
 */
package com.welnoTec.gamesdk.drawableCache;

import android.content.Context;

import com.welnoTec.gamesdk.log.Print;
import com.welnoTec.gamesdk.util.Signature;
import com.welnoTec.gamesdk.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** 运行配置中推送图片（"image"）的本地缓存 */
public class ImageLoader {

	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/** 图片是否已缓存；没有则下载到缓存目录（须在子线程调用） */
	public boolean isBitmapExit(String url) {
		if (StringUtil.isEmpty(url)) {
			return false;
		}
		File file = new File(context.getCacheDir(), Signature.MD5(url));
		if (file.exists()) {
			return true;
		}
		try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} catch (Exception e) {
			Print.out("图片下载失败: " + e);
			// Removes a partial file, so a failed download isn't taken for a cached image next
			// time.
			file.delete();
		}
		return false;
	}
}
