package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileCacheHelper {
    public static final long BYTES_PER_KB = 1024;
    public static final long BYTES_PER_MB = BYTES_PER_KB * 1024;
    public static final long BYTES_PER_GB = BYTES_PER_MB * 1024;

    /**
     * 获取文件指定文件的大小
     *
     * @return 字节（Byte）长度
     */
    public static long getSize(String filePath) {
        long size = 0;
        File file = new File(filePath);
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    size += getSize(f.getAbsolutePath());
                }
            } else {
                size += file.length();
            }
        }

        return size;
    }

    public static String formatSize(long size) {
        String[] info = splitSizeWithScale(size, 1);
        if (info == null || info.length != 2) {
            return null;
        }
        return info[0] + info[1];
    }

    public static String[] splitSize(long size) {
        return splitSizeWithScale(size, 1);
    }

    public static String[] splitSizeWithScale(long size, int scale) {
        String[] result = new String[2];
        BigDecimal number = new BigDecimal((double) size);
        if (size < BYTES_PER_KB) {
            result[1] = "B";
        } else if (size < BYTES_PER_MB) {
            number = new BigDecimal(size / (BYTES_PER_KB * 1f));
            result[1] = "KB";
        } else if (size < BYTES_PER_GB) {
            number = new BigDecimal(size / (BYTES_PER_MB * 1f));
            result[1] = "MB";
        } else {
            number = new BigDecimal(size / (BYTES_PER_GB * 1f));
            result[1] = "GB";
        }

        if (number.doubleValue() % 1 == 0) {
            result[0] = String.valueOf((long) number.floatValue());
        } else {
            number = number.setScale(scale, RoundingMode.HALF_UP);
            result[0] = String.valueOf(number.floatValue());
        }

        return result;
    }

    public static float toMegabytes(long byteSize) {
        return (float) (byteSize * 10 / BYTES_PER_MB) / 10;
    }

    public static void saveBase64ToFile(String base64, String fileName, String filePath) {
        //创建文件夹目录
        File file = new File(filePath);

        if (!file.exists() && !file.isDirectory()) {

            file.mkdirs();
        }
        BufferedOutputStream bufferedOutput = null;
        FileOutputStream writer = null;

        //把生成的图片放到这个文件夹目录下
        try {

            byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);

            File imageFile = new File(filePath + fileName);

            //创建FileOutputStream对象
            writer = new FileOutputStream(imageFile);

            //创建BufferedOutputStream对象

            bufferedOutput = new BufferedOutputStream(writer);

            //调用write（）

            bufferedOutput.write(bytes);


        } catch (Exception e) {

            e.printStackTrace();


        } finally {

            if (null != bufferedOutput) {

                try {

                    bufferedOutput.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }
            }

            if (null != writer) {

                try {

                    writer.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }
            }
        }
    }

    public static File createImageFile(Context context, boolean isCropImage) {
        try {
            String timeStamp = System.currentTimeMillis() + "";
            String imageFileName = isCropImage ? "IMG_" + timeStamp + "_CROP.jpg" : "IMG_" + timeStamp + ".jpg";

            File storageDir = new File(getExternalFilesDirectory() + File.separator + "capture");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            File image;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageFileName);

                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                captureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {

                image = new File(storageDir.getAbsolutePath() + File.separator + imageFileName);

            }


            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Uri captureUri;

    public static File getFileFromMediaUri(Context context, Uri contentUri) {
        File file = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            final int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String imagePath = cursor.getString(column_index);

            file = new File(imagePath);
        }
        cursor.close();
        return file;
    }

    public interface ProgressListener {
        void onProgress(long progress, long total);
    }

    public static boolean copyStreamWithProgress(File localFile, InputStream in, long total, ProgressListener listener) {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(localFile));
            byte[] buffer = new byte[8192];
            long progress = 0;
            int bytesRead = 0;
            while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, bytesRead);

                progress += bytesRead;
                if (listener != null) {
                    listener.onProgress(progress, total);
                }
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean copyStream(File localFile, InputStream in) {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(localFile));
            byte[] buffer = new byte[8192];
            int bytesRead = 0;
            while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, bytesRead);
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean copyFile(String path1, String path2) {
        File file = new File(path1);

        if (file.exists() && file.canRead()) {
            FileInputStream fis = null;
            FileOutputStream fos = null;

            try {
                fis = new FileInputStream(path1);

                fos = new FileOutputStream(path2);

                byte[] buf = new byte[1024];
                int temp;

                while ((temp = fis.read(buf)) != -1) {
                    fos.write(buf, 0, temp);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                closeQuietly(fis);
                closeQuietly(fos);
            }
            return true;
        }

        return false;
    }
    public static boolean copyFileWithProgress(File src, File file, long totalLen, ProgressListener listener) {
        if (src.exists() && src.canRead()) {
            FileInputStream fis = null;
            FileOutputStream fos = null;

            try {
                long progress = 0;
                fis = new FileInputStream(src);

                fos = new FileOutputStream(file);

                byte[] buf = new byte[1024];
                int temp;

                while ((temp = fis.read(buf)) != -1) {
                    fos.write(buf, 0, temp);
                    progress += temp;

                    if (listener != null) {
                        listener.onProgress(progress, totalLen);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                closeQuietly(fis);
                closeQuietly(fos);
            }
            return true;
        }

        return false;
    }

    public static String getPathFromUri(Uri uri, Context context) {
        String path = null;
        if (uri != null) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                final String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
        }

        return path;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFileOrDir(String filePath) {
        File root = new File(filePath);
        boolean result = false;
        if (root.exists()) {
            if (root.isDirectory()) {
                File[] files = root.listFiles();
                result = true;
                for (File f : files) {
                    result = deleteFileOrDir(f.getAbsolutePath());
                    if (!result) {
                        break;
                    }
                }
                if (result) {
                    result = root.delete();
                }
            } else {
                return root.delete();
            }
        }
        return result;
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static File getExternalFilesDirectory() {
        return Utils.getApp().getExternalFilesDir(null).getAbsoluteFile();
    }
}
