package com.renvovik.enarnews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the list rows' images off the UI thread and keeps them in a memory cache and in files under
 * the app's cache folder. Every source's XImageLoader extends this class. A row shows the
 * placeholder until its image arrives; a null, empty or failing URL keeps the placeholder.
 */
public class ImageLoader {

	private static final int MAX_MEMORY_ITEMS = 60;
	// Images are decoded at no more than about this many pixels a side: they are list thumbnails.
	private static final int MAX_SIZE = 200;
	private static final ExecutorService executor = Executors.newFixedThreadPool(4);
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private final int placeholder = R.drawable.ic_launcher;
	private final File cacheDir;
	// The URL each view was last asked to show, so a recycled row never gets an older image.
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			return size() > MAX_MEMORY_ITEMS;
		}
	});

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	/**
	 * Called from getView on the UI thread: shows the cached bitmap at once, else the placeholder
	 * until the download finishes.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = url == null ? null : memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(placeholder);
		if (url == null || url.length() == 0)
			return;
		executor.submit(new Runnable() {
			@Override
			public void run() {
				if (!url.equals(imageViews.get(imageView)))
					return;
				final Bitmap loaded = getBitmap(url);
				if (loaded == null)
					return;
				memoryCache.put(url, loaded);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(loaded);
					}
				});
			}
		});
	}

	/** Reads the image from the file cache, downloading it there first if needed; null on failure. */
	private Bitmap getBitmap(String url) {
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		Bitmap bitmap = decode(file);
		if (bitmap != null)
			return bitmap;
		File tmp = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		OutputStream os = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			is = conn.getInputStream();
			tmp = File.createTempFile("img", ".tmp", cacheDir);
			os = new FileOutputStream(tmp);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = is.read(buffer)) != -1)
				os.write(buffer, 0, n);
			os.close();
			os = null;
			if (!tmp.renameTo(file))
				tmp.delete();
			return decode(file);
		} catch (Throwable e) {
			if (tmp != null)
				tmp.delete();
			return null;
		} finally {
			Utils.closeQuietly(os);
			Utils.closeQuietly(is);
			if (conn != null)
				conn.disconnect();
		}
	}

	/** Decodes the file scaled down by a power of two to about MAX_SIZE; null if it is not an image. */
	private Bitmap decode(File file) {
		if (!file.exists())
			return null;
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		while (bounds.outWidth / (options.inSampleSize * 2) >= MAX_SIZE && bounds.outHeight / (options.inSampleSize * 2) >= MAX_SIZE)
			options.inSampleSize *= 2;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	/** Empties the memory cache and deletes the cached files. */
	public void clearCache() {
		memoryCache.clear();
		File[] files = cacheDir.listFiles();
		if (files != null)
			for (File f : files)
				f.delete();
	}
}
