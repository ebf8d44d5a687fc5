// A plain stand-in for the SVGA player's decoded animation (the library is not served): the bytes
// of the .svga file it was read from.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
  public final byte[] data;

  public SVGAVideoEntity(byte[] data) {
    this.data = data;
  }
}
