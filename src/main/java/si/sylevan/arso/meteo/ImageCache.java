/*
 * Keeps decoded bitmaps in memory for Volley's ImageLoader, keyed by request URL, but never stores
 * the two webcam images.
 */
package si.sylevan.arso.meteo;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class ImageCache implements ImageLoader.ImageCache {
  final App app;
  private final LruCache bitmapCache;
  
  ImageCache(App app) {
    this.app = app;
    // The default LruCache counts each entry as 1, so this holds at most 48 bitmaps and evicts the
    // least recently used one first.
    bitmapCache = new LruCache(48);
  }

  @Override
  public Bitmap getBitmap(String url) {
    return (Bitmap) bitmapCache.get(url);
  }

  @Override
  public void putBitmap(String url, Bitmap bitmap) {
    // For these URLs getBitmap always misses, so the loader fetches the image again on each
    // request.
    if (url.contains("http://203.0.113.10/webcam1.php") || url.contains("http://www.meteo.fvg.it/COMMON/WEBCAM/WebcamGradoMare.jpg")) {
    	// Webcam images are not cached
    } else {
    	bitmapCache.put(url, bitmap);
    }
  }
}
