/*
 * Turns a bulletin board style into the colors used to draw the board. It falls back to a white
 * background, a fixed foreground color and a black accent. A background image makes the foreground
 * transparent. getTintColor darkens either the image's dominant color or the foreground color.
 */
package com.obmenix.base.board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.obmenix.base.R;

public class BoardStyleScheme {
  private static final float TINT_DARKEN_PERCENTAGE = 0.40f;

  private static int backgroundColorDefault = Color.WHITE;
  private static int foregroundColorDefault = Color.parseColor("#25A0CC");
  private static int accentColorDefault = Color.BLACK;

  private int backgroundColor = backgroundColorDefault;
  private String backgroundImageUrl = null;
  private int foregroundColor = foregroundColorDefault;
  private int accentColor = accentColorDefault;

  public BoardStyleScheme() {
  }

  public BoardStyleScheme(int color) {
    foregroundColor = color;
  }

  /**
   * A null style keeps every default. The background fallback is the current field, which still
   * holds the default here, so each color is parsed against its default.
   */
  public BoardStyleScheme(BulletinBoard.Style boardStyle) {
    if (boardStyle == null) {
      return;
    }
    backgroundColor = boardStyle.getBackgroundColor(backgroundColor);
    backgroundImageUrl = boardStyle.getBackgroundImageUrl();
    foregroundColor = boardStyle.getForegroundColor(foregroundColorDefault);
    accentColor = boardStyle.getAccentColor(accentColorDefault);
  }

  public String getBackgroundImageUrl() {
    return backgroundImageUrl;
  }

  public boolean hasBackgroundImage() {
    return backgroundImageUrl != null;
  }

  /**
   * Get the accent color
   *
   * @return accent color as int color code
   */
  public int getAccentColor() {
    return accentColor;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  /**
   * Returns transparent whenever a background image URL is set, whatever the parsed foreground
   * color.
   */
  public int getForegroundColor(Context context) {
    if (hasBackgroundImage()) {
      return ContextCompat.getColor(context, R.color.transparent);
    }
    return foregroundColor;
  }

  /**
   * Uses Palette's dominant color of the image, or backgroundColor when Palette finds none.
   * Without an image it uses the foreground color. Hue and saturation stay the same while
   * brightness is scaled to 40 percent, so a value of 1.0 becomes 0.4.
   */
  public int getTintColor(Bitmap bgImage) {
    int color;
    if (bgImage != null)
      color = Palette.from(bgImage).generate()
          .getDominantColor(backgroundColor);
    else {
      color = foregroundColor;
    }
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    hsv[2] *= TINT_DARKEN_PERCENTAGE;
    return Color.HSVToColor(hsv);
  }

  public String getBackgroundAspect() {
    return BulletinBoard.BACKGROUND_ASPECT;
  }
}
