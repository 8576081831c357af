package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Helper class to parse gradient fill objects from lottie json files.
 */
public class GradientFillParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "nm",
      "g",
      "o",
      "t",
      "s",
      "e",
      "r",
      "hd");
  private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of(
      "p", "k");

  private GradientFillParser() {
  }

  public static GradientFillData parse(JsonReader reader, ParseContext context)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    ColorAnimation colorAnimation = null;
    ShapeAnimation opacity = null;
    KeyframeAnimation startPoint = null;
    KeyframeAnimation endPoint = null;
    Path.FillType fillType = Path.FillType.WINDING;

    boolean hidden = false;

    while (reader.ooOO00OO()) {
      switch (reader.oO0OO00O(NAMES)) {
        case 0:
          name = reader.oO00OO0O();
          break;
        case 1:
          int points = -1;
          reader.oo0oo0OO();
          while (reader.ooOO00OO()) {
            switch (reader.oO0OO00O(POINT_NAMES)) {
              case 0:
                points = reader.ooOOo00O();
                break;
              case 1:
                colorAnimation = KeyframeParsers.parseColorAnimation(reader, context, points);
                break;
              default:
                reader.ooO0oOo0();
                reader.O000Oo();

            }
          }
          reader.oOOOoOo0();
          break;
        case 2:
          opacity = KeyframeParsers.parseShapeAnimation(reader, context);
          break;
        case 3:
          gradientType = reader.ooOOo00O() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = KeyframeParsers.parseKeyframeAnimation(reader, context);
          break;
        case 5:
          endPoint = KeyframeParsers.parseKeyframeAnimation(reader, context);
          break;
        case 6:
          fillType = reader.ooOOo00O() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.oO0ooOO0();
          break;
        default:
          reader.ooO0oOo0();
          reader.O000Oo();

      }
    }

    return new GradientFillData(name, gradientType, fillType, colorAnimation, opacity,
        startPoint, endPoint, null, null, hidden);
  }
}
