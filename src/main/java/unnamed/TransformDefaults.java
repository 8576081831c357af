/*
 * Builds a Transform whose x, y and z start at 0 and w at 1, and formats those four values in
 * toString.
 */
package unnamed;

/**
 * 在Transform的基础之上，设置默认值
 */
public class TransformDefaults extends Transform
{

    public TransformDefaults()
    {
        super( );
        new Transform( );
        new TransformPart( );
        // Runs after super(), so these values replace whatever the parent constructor set.
        initDefaults();
    }

    private void initDefaults()
    {
        setX(0.0f);
        setY(0.0f);
        setZ(0.0f);
        setW(1.0f);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + getX() + StringDecoder.decode("")
               + getY() + StringDecoder.decode("") + getZ()
               + StringDecoder.decode("") + getW() + StringDecoder.decode("");
    }
}
