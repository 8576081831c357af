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

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          int points = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
              case 0:
                points = reader.nextInt();
                break;
              case 1:
                colorAnimation = KeyframeParsers.parseColorAnimation(reader, context, points);
                break;
              default:
                reader.skipName();
                reader.skipValue();

            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = KeyframeParsers.parseShapeAnimation(reader, context);
          break;
        case 3:
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = KeyframeParsers.parseKeyframeAnimation(reader, context);
          break;
        case 5:
          endPoint = KeyframeParsers.parseKeyframeAnimation(reader, context);
          break;
        case 6:
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();

      }
    }

    return new GradientFillData(name, gradientType, fillType, colorAnimation, opacity,
        startPoint, endPoint, null, null, hidden);
  }
}
