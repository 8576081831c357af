/*
 * Carries one message between the Android side and Unity as a set of optional typed slots (bools,
 * ints, floats, strings and their arrays) plus an integer code in msg; Msg holds the known codes.
 * Callers build one with create or get and fill slots through chained setters, each of which
 * returns the same instance. It travels as a Parcel, written and read field by field in one fixed
 * order, and UnityMessenger also turns it into JSON whose keys are these field names.
 */
package com.cf.unity3dwallpaper.message;

import android.os.Parcel;
import android.os.Parcelable;

public class UnityMessage implements Parcelable {
    /**
     * createFromParcel delegates to the Parcel constructor, so it can only read the layout that
     * writeToParcel produced.
     */
    public static final Creator<UnityMessage> CREATOR = new Creator<UnityMessage>() {
        @Override
        public UnityMessage createFromParcel(Parcel source) {
            return new UnityMessage(source);
        }

        @Override
        public UnityMessage[] newArray(int size) {
            return new UnityMessage[size];
        }
    };
    /**
     * These public field names are the JSON keys when UnityMessenger serialises with Gson, so
     * renaming one changes what Unity receives.
     */
    public boolean b;
    public boolean[] ba;
    public float f;
    public float f2;
    public int i;
    public int i2;
    public int i3;
    public int[] ia;
    public int msg;
    public String s;
    public String[] sa;

    private UnityMessage(int msg) {
        this.msg = msg;
    }

    public static UnityMessage create(int msg) {
        return new UnityMessage(msg);
    }

    /**
     * Unlike create, this sets every slot explicitly: ints and floats to 0, arrays and strings to
     * null and b to false, which leaves only msg carrying information.
     */
    public static UnityMessage get(int msg) {
        UnityMessage message = new UnityMessage(msg);
        message.setInt3(0, 0, 0);
        message.setIntArray(null);
        message.setFloat2(0, 0);
        message.setString(null);
        message.setStringArray(null);
        message.setBool(false);
        message.setBoolArray(null);
        return message;
    }

    public UnityMessage setBool(boolean boolValue) {
        this.b = boolValue;
        return this;
    }

    public UnityMessage setBoolArray(boolean[] boolArray) {
        this.ba = boolArray;
        return this;
    }

    public UnityMessage setFloat(float floatValue) {
        this.f = floatValue;
        return this;
    }

    /**
     * Also overwrites f, so calling setFloat2 after setFloat replaces the earlier value.
     */
    public UnityMessage setFloat2(float floatValue, float floatValue2) {
        this.f = floatValue;
        this.f2 = floatValue2;
        return this;
    }

    public UnityMessage setInt(int intValue) {
        this.i = intValue;
        return this;
    }

    public UnityMessage setInt2(int intValue, int intValue2) {
        this.i = intValue;
        this.i2 = intValue2;
        return this;
    }

    /**
     * Shares i and i2 with setInt and setInt2, so whichever setter runs last wins.
     */
    public UnityMessage setInt3(int intValue, int intValue2, int intValue3) {
        this.i = intValue;
        this.i2 = intValue2;
        this.i3 = intValue3;
        return this;
    }

    public UnityMessage setIntArray(int[] intArray) {
        this.ia = intArray;
        return this;
    }

    public UnityMessage setString(String string) {
        this.s = string;
        return this;
    }

    public UnityMessage setStringArray(String[] stringArray) {
        this.sa = stringArray;
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor exactly; adding a
        // field here without the same change there shifts every later value. b goes out as a
        // single byte, 1 or 0, and null arrays and strings are written so that the create* readers
        // return null for them.
        parcel.writeByte(this.b ? (byte) 1 : (byte) 0);
        parcel.writeBooleanArray(this.ba);
        parcel.writeFloat(this.f);
        parcel.writeFloat(this.f2);
        parcel.writeInt(this.i);
        parcel.writeInt(this.i2);
        parcel.writeInt(this.i3);
        parcel.writeIntArray(this.ia);
        parcel.writeInt(this.msg);
        parcel.writeString(this.s);
        parcel.writeStringArray(this.sa);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Codes stored in msg; UnityMessenger.onReceive tests for 1001, the value of
     * UNITY_LOAD_SCENE_SUCCESS.
     */
    public static class Msg {
        public static final int HIDE_NATIVE_UI = 1100;
        public static final int LOAD_SCENE = 101;
        public static final int PAUSE_SCENE = 102;
        public static final int RELOAD_SCENE = 104;
        public static final int RESUME_SCENE = 103;
        public static final int SCREEN_CHANGE = 105;
        public static final int SHOW_NATIVE_UI = 1099;
        public static final int UNITY_LOAD_RESOURCE_SUCCESS = 1004;
        public static final int UNITY_LOAD_SCENE_FAILED = 1002;
        public static final int UNITY_LOAD_SCENE_SUCCESS = 1001;
    }

    public UnityMessage(Parcel parcel){
        // Any non-zero byte reads back as true.
        b = parcel.readByte() != 0;
        ba = parcel.createBooleanArray();
        f = parcel.readFloat();
        f2 = parcel.readFloat();
        i = parcel.readInt();
        i2 = parcel.readInt();
        i3 = parcel.readInt();
        ia = parcel.createIntArray();
        msg = parcel.readInt();
        s = parcel.readString();
        sa = parcel.createStringArray();
    }
}
