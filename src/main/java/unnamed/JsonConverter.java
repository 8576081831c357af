package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JsonConverter {

    public static <T> List<T> toList(@NotNull List<?> data, Class<T> clz) {
        String string = JSON.toJSONString(data);
        return JSON.parseArray(string, clz);
    }


    public static <T> T toObject(@NotNull Object data, Class<T> clz) {
        String string = JSON.toJSONString(data);
        return JSON.parseObject(string, clz);
    }
}
