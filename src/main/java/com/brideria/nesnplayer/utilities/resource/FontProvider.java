/*
 * Loads custom typefaces from the app's assets folder and caches them by file name in one lazily
 * created shared FontProvider. Those typefaces can then be applied to TextViews or to spans of
 * text. CustomTypeFaceSpan gets its typeface from the same cache when it is constructed. Whenever
 * the span draws or measures, it puts that typeface on the paint and imitates any bold or italic
 * that the previous typeface had but the new one lacks.
 */
package com.brideria.nesnplayer.utilities.resource;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.ArrayMap;
import android.widget.TextView;

public class FontProvider {

  private static FontProvider fontManager;
  private static String FONT_PATH = "fonts/%s";

  private ArrayMap<String,Typeface> cache = new ArrayMap<>();

  public static FontProvider getFontProvider() {
    if(fontManager == null) {
      fontManager = new FontProvider();
    }
    return fontManager;
  }

  /**
   * Checks the cache first. On a miss with a non-empty name, it builds the asset path ("title.ttf"
   * becomes "fonts/title.ttf"), loads the font and caches it. An empty name returns null and
   * caches nothing.
   */
  public Typeface getFont(Context context,final String fontName){
    Typeface tf = cache.get(fontName);
    if(tf == null && !fontName.isEmpty()) {
      String fontPath = String.format(FONT_PATH, fontName);
      tf = Typeface.createFromAsset(context.getAssets(), fontPath);
      cache.put(fontName, tf);
    }
    return tf;
  }

  public void applyStyle(Context context,String fontName,TextView view) {
    if(fontName != null && !fontName.isEmpty()) {
      view.setTypeface(getFont(context,fontName));
    }
  }


  public static class CustomTypeFaceSpan extends TypefaceSpan implements Parcelable {

    private Typeface typeface;

    public CustomTypeFaceSpan(Context context,String family,String fontName) {
      super(family);
      typeface = FontProvider.getFontProvider().getFont(context,fontName);
    }

    CustomTypeFaceSpan(Parcel in) {
      super(in);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
      applyCustomTypeFace(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      applyCustomTypeFace(paint, typeface);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
      int oldStyle;
      Typeface old = paint.getTypeface();
      if (old == null) {
        oldStyle = 0;
      } else {
        oldStyle = old.getStyle();
      }
      // fake holds the styles the old typeface had but tf lacks. For example, old BOLD_ITALIC (3)
      // with tf BOLD (1) gives 3 & ~1 = 2, so only the italic skew is faked.
      int fake = oldStyle & ~tf.getStyle();
      if ((fake & Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
      }
      if ((fake & Typeface.ITALIC) != 0) {
        paint.setTextSkewX(-0.25f);
      }
      paint.setTypeface(tf);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<CustomTypeFaceSpan> CREATOR = new Creator<CustomTypeFaceSpan>() {
      @Override
      public CustomTypeFaceSpan createFromParcel(Parcel in) {
        return new CustomTypeFaceSpan(in);
      }

      @Override
      public CustomTypeFaceSpan[] newArray(int size) {
        return new CustomTypeFaceSpan[size];
      }
    };
  }
}
