// A plain stand-in for the SVGA player's parser (the library is not served): reads the .svga
// asset and hands it on undecoded; a missing asset is an error.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
  public interface ParseCompletion {
    void onComplete(SVGAVideoEntity videoItem);

    void onError();
  }

  private final Context context;

  public SVGAParser(Context context) {
    this.context = context;
  }

  public void decodeFromAssets(String name, ParseCompletion callback) {
    SVGAVideoEntity entity;
    try (InputStream in = context.getAssets().open(name)) {
      entity = new SVGAVideoEntity(in.readAllBytes());
    } catch (IOException e) {
      entity = null;
    }
    SVGAVideoEntity result = entity;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (result == null) {
        callback.onError();
      } else {
        callback.onComplete(result);
      }
    });
  }
}
