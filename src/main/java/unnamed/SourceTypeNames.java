package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * 摘要与十六进制转换工具
 */
public class SourceTypeNames {
    /**
     * 全局数组
     */
    private final static String[] HEX_DIGITS = {
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
    };

    /**
     * 返回形式为数字跟字符串
     */
    private static String byteToHex(byte bByte) {
        int iRet = bByte;
        if (iRet < 0) {
            iRet += 256;
        }
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return HEX_DIGITS[iD1] + HEX_DIGITS[iD2];
    }

    /**
     * 转换字节数组为16进制字串
     */
    public static String toHex(byte[] bByte) {
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bByte.length; i++) {
            sBuffer.append(byteToHex(bByte[i]));
        }

        return sBuffer.toString();
    }

    /**
     * 文件校验
     *
     * @param file 文件
     * @return 十六进制摘要，出错时返回 null
     */
    public static String fileDigest(File file) {
        MessageDigest messageDigest;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            MappedByteBuffer byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            messageDigest = MessageDigest.getInstance(StringDecoder.decrypt(""));
            messageDigest.update(byteBuffer);
            BigInteger bi = new BigInteger(1, messageDigest.digest());
            return bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String hash(String str) {
        return stringDigest(str);
    }

    public static String encode(String str) {
        return stringDigest(str);
    }

    /**
     * 字符串签名
     */
    public static String stringDigest(String str) {
        MessageDigest md;
        String strDes = null;
        try {
            strDes = new String(str);
            md = MessageDigest.getInstance(StringDecoder.decrypt(""));
            strDes = toHex(md.digest(strDes.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDes;
    }
}
