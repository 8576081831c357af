package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.io.File;

/**
 * Tag logger
 *
 */
public class TagLogger {

    private static final String defaultDir = StringDecoder.decrypt("");

    private static final long MAX_SIZE_BYTES = 256 * 1024 * 1024;

    private final String fileName;

    public TagLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decrypt("");
        } else {
            this.fileName = fileName;
        }
    }

    public void appendLine(String info) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Context context = ServiceLoader.getService(IModuleSceneAdService.class).getApplication();
                if (null == context) {
                    return null;
                }
                File file = new File(context.getExternalFilesDir(defaultDir), fileName);

                long fileSize = FileUtils.getLength(file);

                if (file.exists() && fileSize > MAX_SIZE_BYTES) {
                    FileUtils.delete(file.getPath());
                }
                FileIOUtils.writeFileFromString(file, info + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                //no-op
            }

            @Override
            public void onCancel() {
                //no-op
            }

            @Override
            public void onFail(Throwable t) {
                //no-op
            }
        });
    }
}
