package unnamed;

public class Vector4f
{
	public final float[] values;
	
	public Vector4f() {
		values = new float[4];

		values[0] = 0;
		values[1] = 0;
		values[2] = 0;
		values[3] = 0;
	}
	
	public float getX() {
		return values[0];
	}
	
	public float getZ() {
		return values[2];
	}
	
	public float getW() {
		return values[3];
	}
	
	public void setZ(float z) {
		values[2] = z;
	}
	
	public void setY(float y) {
		values[1] = y;
	}
	
	public void setW(float w) {
		values[3] = w;
	}
	
	public float getY() {
		return values[1];
	}
	
	public void setX(float x) {
		values[0] = x;
	}
	
	@Override
	public String toString() {
		return StringDecoder.decrypt("") + values[0] + StringDecoder.decrypt("") + values[1] + StringDecoder.decrypt("") + values[2] + StringDecoder.decrypt("") + values[3];
	}
	
	
}
