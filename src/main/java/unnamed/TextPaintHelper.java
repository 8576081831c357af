/*
 * Static helpers that change a TextView's Paint directly: turning fake bold on or off, setting the
 * stroke width, and setting the strike-through flag.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintHelper
{

    public static void unsetBold(TextView view)
    {
        view.getPaint().setFakeBoldText(false);
    }

    public static void applyStroke( TextView view , int width )
    {
        // Negative widths are clamped to 0.
        if (width < 0) {
            width = 0;
        }
        view.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
        view.getPaint().setStrokeWidth(width);
    }

    public static void clearStroke( TextView view )
    {
        // Clearing keeps the FILL_AND_STROKE style and only sets the width to zero.
        view.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
        view.getPaint().setStrokeWidth( 0f );
    }

    public static void applyStrikeThrough( TextView view )
    {
        // setFlags replaces all of the paint's flags, so any flags set earlier are dropped and
        // only strike-through and anti-aliasing remain.
        view.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void applyStroke1(TextView u){
        applyStroke( u , 1 );
    }

    public static void applyStroke2(TextView u){
        applyStroke( u , 2 );
    }

    public static void applyStroke3(TextView u){
        applyStroke( u , 3 );
    }

    public static void applyStroke4(TextView u){
        applyStroke( u , 4 );
    }


    public static void setBold(TextView u){
        u.getPaint().setFakeBoldText( true );
    }

}
