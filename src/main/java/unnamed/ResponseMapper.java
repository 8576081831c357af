package unnamed;

import com.alibaba.fastjson.JSON;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.GlobalConfigBeanPb;

/** Reads the protobuf global configuration (ConfigRequest.fetchGlobalConfig) into AdConfig5. */
public class ResponseMapper {

    /** As RemoteConfigLoader.fetchConfigObject reads the JSON answer: the fields carry AdConfig5's names. */
    public static AdConfig5 toAdConfig(GlobalConfigBeanPb.Resp resp) {
        return JSON.parseObject(new JsonFormat().printToString(resp), AdConfig5.class);
    }
}
